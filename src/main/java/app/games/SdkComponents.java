package app.games;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The process's games SDK parts: the games client and the tracker that signs the player in.
 */
public final class SdkComponents {
    public static final AtomicReference cache = new AtomicReference();

    public final GamesClientManager manager;
    public final SignInTracker signInTracker;

    public SdkComponents(final Application application, final GamesClientManager manager) {
        this.manager = manager;
        this.signInTracker = new SignInTracker(application, manager);
    }
}
