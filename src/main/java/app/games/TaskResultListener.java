/*
 * Copies the outcome of a finished Task into a TaskCompletionSource. In onComplete, kind picks the
 * translation: 0 maps a Boolean result to an AuthenticationResult, 1 passes the result or
 * exception through, and any other kind wraps the outcome in a GameRunResult. onComplete uses
 * trySet calls, so a source that is already complete is left alone. onSuccess and onFailure use
 * plain set calls, which throw IllegalStateException if the source is already complete.
 */
package app.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultListener implements OnCompleteListener, OnFailureListener, OnSuccessListener {
    public final int kind;
    public final TaskCompletionSource completer;

    public TaskResultListener(TaskCompletionSource completer, int kind) {
        this.kind = kind;
        this.completer = completer;
    }

    public void onComplete(Task task) {
        TaskCompletionSource taskCompletionSource = this.completer;
        boolean isSuccessful = task.isSuccessful();
        switch (this.kind) {
            case 0:
                // A failed task and a false result both become NOT_AUTHENTICATED, so this kind
                // never passes an exception on.
                if (!isSuccessful || !((Boolean) task.getResult()).booleanValue()) {
                    taskCompletionSource.trySetResult(AuthenticationResult.NOT_AUTHENTICATED);
                    return;
                } else {
                    taskCompletionSource.trySetResult(AuthenticationResult.AUTHENTICATED);
                    return;
                }
            case 1:
                if (isSuccessful) {
                    taskCompletionSource.trySetResult(task.getResult());
                    return;
                }
                Exception exception = task.getException();
                Preconditions.checkNotNull(exception);
                taskCompletionSource.trySetException(exception);
                return;
            default:
                if (isSuccessful) {
                    // On success the token is taken out of the GameRunToken and paired with
                    // RESULT_SUCCESS.
                    taskCompletionSource.trySetResult(new GameRunResult(Status.RESULT_SUCCESS, ((GameRunToken) task.getResult()).gameRunToken));
                    return;
                }
                Exception failure = task.getException();
                // An ApiException becomes a result rather than a failure: it carries the
                // exception's non-success status and a null token.
                if (failure instanceof ApiException) {
                    Status status = ((ApiException) failure).getStatus();
                    com.google.android.gms.common.internal.Preconditions.checkArgument(!status.isSuccess());
                    taskCompletionSource.trySetResult(new GameRunResult(status, null));
                    return;
                }
                Preconditions.checkNotNull(failure);
                // Any other exception fails the completion source.
                taskCompletionSource.trySetException(failure);
                return;
        }
    }

    public void onFailure(Exception exception) {
        this.completer.setException(exception);
    }

    public void onSuccess(Object result) {
        this.completer.setResult(result);
    }
}
