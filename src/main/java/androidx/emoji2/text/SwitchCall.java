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
 * One class for several small jobs, selected by kind, over the objects first and second.
 * The one-argument form renders its owner as "Name{name=value, ...}" from the pairs given to add().
 * 2: a logging request's task, first the logger (internal RequestLoggerImpl) and second the request.
 * 8: the application (first) and the game's PackageKey (second) a ClientFactory works for.
 * 9: the lazily filled reference (first) to the increment batcher of a games client (second).
 * 10: as a SuccessContinuation, runs the call second on the GoogleApi first once the task before it succeeded.
 * 11: as a RemoteCall, sends the sign-in result second of the GamesConnectApi first to the connect service.
 */
public final class SwitchCall implements RemoteCall, SuccessContinuation {

    public final int kind;
    public final Object first;
    public final Object second;
    private final StringBuilder pairs = new StringBuilder();

    public SwitchCall(final Object owner) {
        this(0, owner, null);
    }

    public SwitchCall(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public SwitchCall add(final Object value, final String name) {
        pairs.append(pairs.length() == 0 ? "" : ", ").append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return first.getClass().getSimpleName() + "{" + pairs + "}";
    }

    @Override
    public void accept(final Object client, final Object source) {
        final ServiceProxy service = (ServiceProxy) ((GamesConnectClient) client).getService();
        final Parcel parcel = service.createRequestParcel();
        parcel.writeStrongBinder(new GamesCallbackStub((GamesConnectApi) first, (TaskCompletionSource) source));
        ParcelUtils.writeParcelable(parcel, (SignInResult) second);
        service.transactVoid(GamesConnectClient.SIGN_IN, parcel);
    }

    @Override
    public Task then(final Object result) {
        return ((GoogleApi) first).doWrite((TaskApiCall) second);
    }
}
