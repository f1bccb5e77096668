package androidx.emoji2.text;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.games.GamesCallbackStub;
import app.games.GamesConnectApi;
import app.games.GamesConnectClient;
import app.games.ParcelUtils;
import app.games.ServiceProxy;
import app.games.SignInResult;

/**
 * One class for several small jobs, selected by kind, over the objects b and c.
 * The one-argument form renders its owner as "Name{name=value, ...}" from the pairs given to c().
 * 2: a logging request's task, b the logger (internal RequestLoggerImpl) and c the request.
 * 8: the application (b) and the game's PackageKey (c) a ClientFactory works for.
 * 9: the lazily filled reference (b) to the increment batcher of a games client (c).
 * 10: as a SuccessContinuation, runs the call c on the GoogleApi b once the task before it succeeded.
 * 11: as a RemoteCall, sends the sign-in result c of the GamesConnectApi b to the connect service.
 */
public final class o_2 implements RemoteCall, SuccessContinuation {

    public final int a;
    public final Object b;
    public final Object c;
    private final StringBuilder pairs = new StringBuilder();

    public o_2(final Object owner) {
        this(0, owner, null);
    }

    public o_2(final int kind, final Object b, final Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    public o_2 c(final Object value, final String name) {
        pairs.append(pairs.length() == 0 ? "" : ", ").append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return b.getClass().getSimpleName() + "{" + pairs + "}";
    }

    @Override
    public void accept(final Object client, final Object source) {
        final ServiceProxy service = (ServiceProxy) ((GamesConnectClient) client).getService();
        final Parcel parcel = service.createRequestParcel();
        parcel.writeStrongBinder(new GamesCallbackStub((GamesConnectApi) b, (TaskCompletionSource) source));
        ParcelUtils.writeParcelable(parcel, (SignInResult) c);
        service.transactVoid(GamesConnectClient.SIGN_IN, parcel);
    }

    @Override
    public Task then(final Object result) {
        return ((GoogleApi) b).doWrite((TaskApiCall) c);
    }
}
