package service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.games.GameRunToken;
import app.games.GamesConnectClient;
import app.games.SignInResult;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the games connect service, which only a device with the games app has. It signs in
 * the player that the host set with setPlayer and answers through the request's callback binder
 * (code 2: the status, then the game-run token or null). The token is made from the player, the
 * request's sign-in type and the number of the sign-in. suspendNext makes the next sign-ins fail
 * as a suspended connection (status 20); with no player, sign-in fails with SIGN_IN_REQUIRED.
 */
public final class ConnectService extends Binder {
    static final String CALLBACKS = "com.google.android.gms.games.internal.connect.IGamesConnectCallbacks";

    private static final Set<String> issued = new HashSet<>();
    static String player;
    private static int suspended;
    private int signIns;

    public static void setPlayer(final String playerId) {
        player = playerId;
    }

    public static void suspendNext(final int count) {
        suspended = count;
    }

    /** Whether this service handed out the token. */
    static boolean issued(final String token) {
        return issued.contains(token);
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code != GamesConnectClient.SIGN_IN) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(GamesConnectClient.DESCRIPTOR);
        final IBinder callback = data.readStrongBinder();
        final SignInResult request = data.readInt() == 0 ? null : SignInResult.CREATOR.createFromParcel(data);
        signIns++;
        Status status = Status.RESULT_SUCCESS;
        GameRunToken token = null;
        if (suspended > 0) {
            suspended--;
            status = new Status(CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL, "connection suspended");
        } else if (player == null || request == null) {
            status = new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "no player signed in on the device");
        } else {
            token = new GameRunToken(player + ":" + request.signInType + ":" + signIns);
            issued.add(token.gameRunToken);
        }
        final Parcel out = Parcel.obtain();
        final Parcel answer = Parcel.obtain();
        try {
            out.writeInterfaceToken(CALLBACKS);
            out.writeInt(1);
            status.writeToParcel(out, 0);
            if (token == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                token.writeToParcel(out, 0);
            }
            callback.transact(2, out, answer, 0);
        } finally {
            out.recycle();
            answer.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
