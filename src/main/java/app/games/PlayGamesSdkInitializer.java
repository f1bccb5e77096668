/*
 * One-time, process-wide setup for the games SDK, plus a guard for later access. initialize builds
 * the shared components once under double-checked locking, stores the initializer, starts a
 * shortcut thread and registers activity lifecycle callbacks. getApplication and checkInitialized
 * fail until initialize has run.
 */
package app.games;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import games.callbacks.LifecycleRegistrar;

import java.util.concurrent.atomic.AtomicReference;

public final class PlayGamesSdkInitializer {
    /**
     * Holds the single initializer and also serves as the lock; the null check is repeated inside
     * the lock so two racing callers create only one.
     */
    public static final AtomicReference<PlayGamesSdkInitializer> instanceRef = new AtomicReference<>();
    public final Application application;
    /**
     * Set at the end of every initialize call, including repeat calls where the setup block is
     * skipped.
     */
    public static boolean initialized = false;

    public PlayGamesSdkInitializer(Application application, SdkComponents sdkComponents, LifecycleRegistrar lifecycleRegistrar, com.google.android.gms.common.ShortcutHelper shortcutHelper) {
        this.application = application;
    }

    public static void initialize(Context context) {
        Preconditions.checkArgument(context != null);
        if (instanceRef.get() == null) {
            synchronized (instanceRef) {
                if (instanceRef.get() == null) {
                    Context applicationContext = context.getApplicationContext();
                    // The application context is used when present, otherwise the given context;
                    // either way it must be an Application for the cast to succeed.
                    Application application = applicationContext != null ? (Application) applicationContext : (Application) context;

                    SdkComponents sdkComponents = (SdkComponents) SdkComponents.cache.get();
                    if (sdkComponents == null) {
                        sdkComponents = new SdkComponents(application, app.games.GamesClientHolder.getInstance(application));
                        // If another thread filled the cache first, compareAndSet fails and the
                        // loop ends because the cache is no longer null; the re-read below then
                        // picks up whichever instance won, so all callers share one.
                        while (!SdkComponents.cache.compareAndSet(null, sdkComponents) && SdkComponents.cache.get() == null) {
                        }
                        sdkComponents = (SdkComponents) SdkComponents.cache.get();
                        Preconditions.checkNotNull(sdkComponents);
                    }

                    LifecycleRegistrar lifecycleRegistrar = LifecycleRegistrar.getInstance(application);
                    com.google.android.gms.common.ShortcutHelper shortcutHelper = new com.google.android.gms.common.ShortcutHelper(context, 4);
                    PlayGamesSdkInitializer initializer = new PlayGamesSdkInitializer(application, sdkComponents, lifecycleRegistrar, shortcutHelper);
                    instanceRef.set(initializer);

                    new Thread(new androidx.fragment.app.SwitchTask(12, shortcutHelper), "initialize-shortcuts").start();

                    GamesLog.log("AutomaticGamesAuthenticator", "startWatching()");
                    SignInTracker signInTracker = sdkComponents.signInTracker;
                    // The started flag keeps the tracker from being registered twice with the
                    // application.
                    if (!signInTracker.started) {
                        signInTracker.application.registerActivityLifecycleCallbacks(signInTracker);
                        signInTracker.started = true;
                    }

                    synchronized (lifecycleRegistrar.lock) {
                        if (!lifecycleRegistrar.registered) {
                            lifecycleRegistrar.application.registerActivityLifecycleCallbacks(lifecycleRegistrar.callbacks);
                            lifecycleRegistrar.registered = true;
                        }
                    }
                }
            }
        }
        initialized = true;
    }

    public static void checkInitialized() {
        Preconditions.checkState(initialized, "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
    }

    public static Application getApplication() {
        checkInitialized();
        return instanceRef.get().application;
    }
}
