/*
 * A binder client proxy. Each request parcel starts with the descriptor's interface token and is
 * sent through the remote binder, and the method that sends it recycles it whatever the outcome.
 * transact sends one-way. transactAndRead hands the reply to its caller, who must recycle it.
 * transactVoid waits, checks the reply for a remote exception and then drops the reply. Checked
 * exceptions leave without being declared, through sneakyThrow.
 */
package app.games;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceProxyBase implements IInterface {
    public final int type;
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxyBase(IBinder remote, String descriptor, int type) {
        this.type = type;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        // Every branch returns the same binder, so type does not change what asBinder returns.
        switch (this.type) {
            case 0:
                return this.remote;
            default:
                return this.remote;
        }
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        // The token must come first, because the receiving side checks it before it reads any
        // argument.
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Flag 1 is FLAG_ONEWAY, so there is no reply parcel and the call does not wait. The request
     * is recycled even if transact throws, and a RemoteException leaves through sneakyThrow.
     */
    public void transact(int code, Parcel parcel) {
        try {
            this.remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            parcel.recycle();
        }
    }

    public Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public Parcel transactAndRead(int code, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                // readException rethrows an exception the service wrote into the reply, such as
                // SecurityException, before the reply is returned.
                reply.readException();
            } catch (RuntimeException e) {
                // On failure the caller never gets the reply, so it is recycled here. On success
                // the caller owns the reply.
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return reply;
        } catch (Throwable th) {
            // RemoteException and anything else keep their original type. A SecurityException, for
            // example, reaches the catch blocks in the call classes.
            throw sneakyThrow(th);
        }
    }

    public void transactVoid(int code, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled on every path, so the caller must not touch either one
                // after the call.
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown. The RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
