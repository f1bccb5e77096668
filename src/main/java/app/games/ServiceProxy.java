/*
 * A concrete ServiceProxyBase that adds ProxyInterface and passes the binder, descriptor and type
 * to the base constructor.
 */
package app.games;

import android.os.IBinder;

public final class ServiceProxy extends ServiceProxyBase implements ProxyInterface {
    public ServiceProxy(IBinder remote, String descriptor, int type) {
        super(remote, descriptor, type);
    }
}
