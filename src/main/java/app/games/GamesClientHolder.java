/*
 * Lazily builds one process-wide GamesClientManager from the application, its package name and the
 * ClientRegistry. It caches the manager in an atomic reference so that later calls return it
 * without rebuilding.
 */
package app.games;

import android.app.Application;

import gamesclient.ClientRegistry;
import gamesupport.ClientFactory;

import java.util.concurrent.atomic.AtomicReference;

public abstract class GamesClientHolder {
    public static final AtomicReference cachedInstance = new AtomicReference();

    public static GamesClientManager getInstance(Application application) {
        AtomicReference atomicReference = cachedInstance;
        GamesClientManager gamesClientManager = (GamesClientManager) atomicReference.get();
        if (gamesClientManager != null) {
            return gamesClientManager;
        }
        String packageName = application.getPackageName();
        PackageKey packageKey = new PackageKey(packageName);
        ClientRegistry clientRegistry = ClientRegistry.getInstance(application);
        GamesClientManager createdManager = new GamesClientManager(application, clientRegistry, new ClientFactory(application, clientRegistry, new androidx.emoji2.text.SwitchCall(8, application, packageKey)));
        // Two threads may build managers at once. The compare-and-set stores only the first, and a
        // thread that loses leaves the loop once any manager is present.
        while (true) {
            if (atomicReference.compareAndSet(null, createdManager)) {
                break;
            }
            if (atomicReference.get() != null) {
                break;
            }
        }
        // Reads back the stored manager rather than createdManager, so every caller gets the same
        // instance even when its own build lost the race.
        GamesClientManager currentManager = (GamesClientManager) atomicReference.get();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(currentManager);
        return currentManager;
    }
}
