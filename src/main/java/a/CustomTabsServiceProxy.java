/*
 * Sends custom-tabs calls to a browser's service as raw binder transactions, writing each argument
 * in the order the service reads it. Each public method fills a data parcel headed by the
 * interface descriptor and hands it to call, which runs the transaction, rethrows any exception
 * the service wrote back and turns the reply's int into a boolean.
 */
package a;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy to a browser's custom-tabs service over its binder.
 */
public final class CustomTabsServiceProxy implements CustomTabsService {

    /**
     * The descriptor and the codes must equal the service's own, or it rejects or misreads the
     * request.
     */
    private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
    private static final int WARMUP = 2;
    private static final int NEW_SESSION = 3;
    private static final int MAY_LAUNCH_URL = 4;

    private final IBinder remote;

    public CustomTabsServiceProxy(final IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Warms the browser up, with no flags. */
    public boolean warmup() throws RemoteException {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // The single long is the flags argument, sent as zero.
        data.writeLong(0);
        return call(WARMUP, data);
    }

    /** Opens a session for the callback. */
    public boolean newSession(final k.CustomTabsCallback callback) throws RemoteException {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeStrongBinder(callback);
        return call(NEW_SESSION, data);
    }

    /** Tells the browser of the session that the URL may be launched next. */
    public boolean mayLaunchUrl(final k.CustomTabsCallback callback, final Uri uri, final Bundle extras) throws RemoteException {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeStrongBinder(callback);
        // writeTypedObject writes a zero marker for null, so a null uri or extras arrives as
        // absent.
        data.writeTypedObject(uri, 0);
        data.writeTypedObject(extras, 0);
        data.writeTypedList(null);
        return call(MAY_LAUNCH_URL, data);
    }

    /**
     * Flags 0 make transact wait for the reply; a reply int of 0 gives false and any other true.
     * Both parcels are recycled in finally, even when transact or readException throws, so a data
     * parcel must not be used after it is passed here.
     */
    private boolean call(final int code, final Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
