package app.games;

import com.google.android.gms.common.api.GoogleApi;

import games.callbacks.ForegroundActivityTracker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * What a resolution needs: the activity in front, to show it, and the signed-in games API, to send
 * the retry through.
 */
public class AuthManager {
    public final ForegroundActivityTracker activityTracker;
    public final AtomicReference<GoogleApi> apiReference = new AtomicReference<>();

    public AuthManager(final ForegroundActivityTracker activityTracker) {
        this.activityTracker = activityTracker;
    }
}
