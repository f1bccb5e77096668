/*
 * Keeps one registrar per application, holding the tracker from
 * ForegroundActivityTracker.getInstance as its lifecycle callbacks, with a lock and a registered
 * flag that callers can use to guard a single registration.
 */
package games.callbacks;

import android.app.Application;

/**
 * Registers the foreground-activity tracker with the application once.
 */
public final class LifecycleRegistrar {
    private static LifecycleRegistrar instance;

    public final Object lock = new Object();
    public boolean registered;
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    private LifecycleRegistrar(final Application application) {
        this.application = application;
        this.callbacks = ForegroundActivityTracker.getInstance(application);
    }

    public static synchronized LifecycleRegistrar getInstance(final Application application) {
        // Passing a different application object replaces the cached registrar, so its registered
        // flag starts false again.
        if (instance == null || instance.application != application) {
            instance = new LifecycleRegistrar(application);
        }
        return instance;
    }
}
