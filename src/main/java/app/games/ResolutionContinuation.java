/*
 * Resolution chain for requests that fail with a ResolvableApiException. then(Task) passes a
 * success through unchanged. A resolvable failure launches the resolution PendingIntent from the
 * tracker's foreground activity. The launch outcome completes a new TaskCompletionSource, and
 * onSuccessTask chains a second ResolutionContinuation. Its then(Object) re-sends the sign-in as a
 * write, with the granted scopes or an empty list. Any other failure is returned as a failed task.
 */
package app.games;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import games.launcher.ResolutionLauncher;
import games.resolution.ResolutionResult;

import java.util.List;

// A Continuation that is invoked when a request fails with a resolvable exception. It shows the
// resolution UI in the foreground activity and, once that succeeds, re-runs the request.
public final class ResolutionContinuation implements Continuation, SuccessContinuation
{
    public final AuthManager resolver;
    public final AccountInfo accountInfo;
    public final List grantedScopes;

    @Override
    public final Object then( final Task task )
    {
        if( task.isSuccessful() )
        {
            // A successful task is passed through as a completed task with the same result.
            return Tasks.forResult( task.getResult() );
        }
        Task resolutionTask;
        final Exception exception = task.getException();
        if( exception instanceof ResolvableApiException )
        {
            final PendingIntent resolution = ( (ResolvableApiException) exception ).getResolution();
            final AuthManager resolver = this.resolver;
            final AccountInfo accountInfo = this.accountInfo;
            final List grantedScopes = this.grantedScopes;
            // A resolvable exception without a PendingIntent cannot be shown, so the chain fails
            // with IllegalArgumentException.
            if( resolution == null )
            {
                resolutionTask = Tasks.forException( new IllegalArgumentException( "Resolution intent must not be null." ) );
            }
            else
            {
                final Activity activity = resolver.activityTracker.getForegroundActivity();
                // The resolution needs an activity to launch from. With none in the foreground,
                // the chain fails with IllegalStateException.
                if( activity == null )
                {
                    resolutionTask = Tasks.forException( new IllegalStateException( "Foreground activity is missing." ) );
                }
                else
                {
                    final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    // The launch outcome completes taskCompletionSource: one listener handles
                    // success and the other failure.
                    ResolutionLauncher.launch( activity, resolution ).addOnSuccessListener( new TaskResultListener( taskCompletionSource, 3 ) ).addOnFailureListener( new TaskResultListener( taskCompletionSource, 2 ) );
                    resolutionTask = taskCompletionSource.getTask();
                }
            }
            // This uses the constructor with scopes before account. Its then(Object) runs only if
            // the resolution task succeeds, and a failure is passed on unchanged.
            return resolutionTask.onSuccessTask( new ResolutionContinuation( resolver, grantedScopes, accountInfo ) );
        }
        Exception failure = exception;
        if( exception == null )
        {
            // A failed task with no exception is reported as an ApiException with INTERNAL_ERROR
            // status.
            failure = new ApiException( new Status( CommonStatusCodes.INTERNAL_ERROR ) );
        }
        return Tasks.forException( failure );
    }

    public ResolutionContinuation( final AuthManager resolver, final AccountInfo accountInfo, final List grantedScopes )
    {
        this.resolver = resolver;
        this.accountInfo = accountInfo;
        this.grantedScopes = grantedScopes;
    }

    public ResolutionContinuation( final AuthManager resolver, final List grantedScopes, final AccountInfo accountInfo )
    {
        this.resolver = resolver;
        this.grantedScopes = grantedScopes;
        this.accountInfo = accountInfo;
    }

    @Override
    public final Task then( final Object result )
    {
        // If the resolution result says access was not granted, the retry is sent with an empty
        // scope list.
        final List scopes = ( ( (ResolutionResult) result ).granted ? this.grantedScopes : RegularImmutableList.EMPTY );
        final AccountInfo accountInfo = this.accountInfo;
        // The retry goes through the resolver's current API reference as a write. It carries the
        // account's token and enabled flag.
        return this.resolver.apiReference.get().doWrite( TaskApiCall.builder().run( new SignInRetry( accountInfo.gameRunToken, accountInfo.enabled, scopes ) ).setMethodKey( 6748 ).build() );
    }
}
