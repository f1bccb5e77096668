package gamesclient;

import android.app.Application;

import com.google.android.gms.common.api.GoogleApi;

import java.util.HashMap;

/**
 * The games APIs of this process, one per game package.
 */
public final class ClientRegistry {
    private static ClientRegistry instance;

    public final HashMap<String, GoogleApi> apis = new HashMap<>();

    public static synchronized ClientRegistry getInstance(final Application application) {
        if (instance == null) {
            instance = new ClientRegistry();
        }
        return instance;
    }
}
