package app.games;

import android.os.IBinder;

/**
 * Binder proxy for the games service. It adds nothing to GamesService.
 */
public final class GamesServiceProxy extends games.callbacks.GamesService {
    public GamesServiceProxy(IBinder remote, String descriptor, int versionCode) {
        super(remote, descriptor, versionCode);
    }
}
