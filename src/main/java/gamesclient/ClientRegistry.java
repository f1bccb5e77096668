/*
 * Holds, per application, a map from game package name to its GoogleApi; getInstance caches one
 * registry and replaces it when a different application object is passed, which drops the old
 * registry's map.
 */
package gamesclient;

import android.app.Application;

import com.google.android.gms.common.api.GoogleApi;

import java.util.HashMap;

/**
 * The games APIs of the application, one per game package.
 */
public final class ClientRegistry {
    private static ClientRegistry instance;

    public final Application application;
    public final HashMap<String, GoogleApi> apis = new HashMap<>();

    private ClientRegistry(final Application application) {
        this.application = application;
    }

    public static synchronized ClientRegistry getInstance(final Application application) {
        if (instance == null || instance.application != application) {
            instance = new ClientRegistry(application);
        }
        return instance;
    }
}
