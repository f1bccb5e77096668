package app.games;

import android.os.IBinder;

/**
 * Binder proxy for the games service. It adds nothing to ServiceProxyBase.
 */
public final class GamesServiceProxy extends ServiceProxyBase {
    public GamesServiceProxy(IBinder iBinder, String descriptor, int versionCode) {
        super(iBinder, descriptor, versionCode);
    }
}
