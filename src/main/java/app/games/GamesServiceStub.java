/*
 * Binder base for incoming calls on a Games service interface. One class serves three call shapes,
 * chosen by interfaceId: 0 passes the reply parcel to its handler, 1 passes only the data, and any
 * other id goes to a handler that may throw RemoteException. onTransact lets Binder try system
 * transactions first and checks the interface descriptor on ordinary calls before dispatching.
 */
package app.games;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GamesServiceStub extends Binder implements IInterface {
    /**
     * Set at construction; selects which abstract handler onTransact calls.
     */
    public final int interfaceId;

    public GamesServiceStub(String descriptor, int interfaceId) {
        this.interfaceId = interfaceId;
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        // Every interfaceId returns this object itself.
        switch (this.interfaceId) {
            default:
                return this;
        }
    }

    public abstract boolean handleRequestWithReply(int code, Parcel data, Parcel reply);

    public abstract boolean handleSimpleRequest(int code, Parcel data);

    public abstract boolean handleParcelRequest(int code, Parcel data) throws RemoteException;

    // codes above 16777215 (LAST_CALL_TRANSACTION) are system transactions
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // All three branches treat system codes alike: if super does not consume a system code, it
        // still falls through to the handler.
        switch (this.interfaceId) {
            case 0:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller wrote a different
                    // descriptor, so handlers only see parcels addressed to this interface.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleRequestWithReply(code, data, reply);
            case 1:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleSimpleRequest(code, data);
            default:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleParcelRequest(code, data);
        }
    }
}
