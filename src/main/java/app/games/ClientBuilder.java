/*
 * Creates the games client from the API options. A null options object is replaced with default
 * GamesOptions. When tracking is enabled, the client's activity listener is added to the app-wide
 * foreground activity tracker under the tracker's lock. The listener is then told about the
 * current foreground activity: at once on the main thread, otherwise through a runnable posted to
 * the main-thread executor. getPriority reports 1.
 */
package app.games;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.games.GamesOptions;
import com.google.android.gms.tasks.TaskExecutors;

import games.callbacks.ActivityListener;
import games.callbacks.ForegroundActivityTracker;
import games.callbacks.GamesClientImpl;

// ClientBuilder to use for creating the client associated with the SDK's Api objects
public abstract class ClientBuilder extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client buildClient( final Context context, final Looper looper, final ClientSettings clientSettings, final Object apiOptions, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener onConnectionFailedListener )
    {
        GamesOptions options;
        if( apiOptions == null )
        {
            options = GamesOptions.builder().build();
        }
        else
        {
            // Any non-null options object must be GamesOptions, or this cast throws
            // ClassCastException.
            options = (GamesOptions) apiOptions;
        }
        final GamesClientImpl gamesClientImpl = new GamesClientImpl( context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener );
        if( options.tracking.enabled )
        {
            final ForegroundActivityTracker tracker = ForegroundActivityTracker.getInstance( (Application) context.getApplicationContext() );
            final ActivityListener listener = gamesClientImpl.activityListener;
            // Null checks on the tracker and the listener, so neither is added to the listener
            // list as null.
            tracker.getClass();
            com.google.android.gms.common.internal.Preconditions.checkNotNull( listener );
            // The listener list is shared with the tracker, so it is only changed under
            // tracker.lock.
            synchronized( tracker.lock )
            {
                tracker.listeners.add( listener );
            }
            // getForegroundActivity is read only on the main thread. From any other thread, the
            // tracker and listener are passed to a runnable that runs there.
            if( Looper.myLooper() != Looper.getMainLooper() )
            {
                TaskExecutors.MAIN_THREAD.execute( new SwitchRunnable( 11, tracker, listener ) );
            }
            else
            {
                final Activity activity = tracker.getForegroundActivity();
                if( activity != null )
                {
                    listener.onForegroundActivity( activity );
                }
            }
        }
        return gamesClientImpl;
    }

    @Override
    public final int getPriority()
    {
        return 1;
    }
}
