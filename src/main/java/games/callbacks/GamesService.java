package games.callbacks;

import android.os.IBinder;

import app.games.ServiceProxyBase;

/**
 * Proxy of the games service; app.games.GamesServiceProxy is the one the client builds.
 */
public abstract class GamesService extends ServiceProxyBase implements gamesclient.GamesServiceProxy {
    public GamesService(final IBinder binder, final String descriptor, final int type) {
        super(binder, descriptor, type);
    }
}
