package service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import app.games.RecallResponse;

/**
 * Stand-in for the games app's recall service, which only a device with that app has: a Binder
 * that reads an access request (transaction 1: callback binder, the game's backend session) and
 * answers through the callback with the recall session opened for it (code 2), or with the
 * failure status when the session is empty (code 3). It keeps the sessions it was asked for.
 */
public final class RecallService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.recall.IRecallService";
    public static final int REQUEST_ACCESS = 1;

    public final List<String> requests = new ArrayList<>();

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code != REQUEST_ACCESS) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        final IBinder callback = data.readStrongBinder();
        final String session = data.readString();
        requests.add(session);
        final Parcel out = Parcel.obtain();
        out.writeInterfaceToken("com.google.android.gms.games.internal.recall.IRecallCallbacks");
        out.writeInt(1);
        if (session == null || session.isEmpty()) {
            new Status(CommonStatusCodes.DEVELOPER_ERROR, "No backend session").writeToParcel(out, 0);
        } else {
            new RecallResponse("recall-" + session).writeToParcel(out, 0);
        }
        final Parcel answer = Parcel.obtain();
        try {
            callback.transact(session == null || session.isEmpty() ? 3 : 2, out, answer, 0);
        } finally {
            out.recycle();
            answer.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
