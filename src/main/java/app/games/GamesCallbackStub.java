/*
 * Receives binder callbacks from the Games service and settles the pending result each belongs to.
 * The constructor used fixes kind, which picks the interface descriptor given to the base stub and
 * how handleRequestWithReply decodes a transaction. Kinds 0 and 1 complete a TaskCompletionSource,
 * and kind 2 answers with a stored ResultBundle. Request codes a kind does not know return false,
 * leaving them unhandled for the base class.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.RecallAccess;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesCallbackStub
        extends BaseBinderStub {
    // 0: recall callbacks, 1: connect callbacks, 2: games client
    public final int kind;
    /**
     * Holds a TaskCompletionSource for kinds 0 and 1 and a ResultBundle for kind 2;
     * handleRequestWithReply casts it by kind, so each constructor's pairing must stay fixed.
     */
    public final Object callback;

    public GamesCallbackStub(RecallApiClient recallApiClient, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.games.internal.recall.IRecallCallbacks", 0);
        this.kind = 0;
        this.callback = taskCompletionSource;
    }

    public GamesCallbackStub(GamesConnectApi gamesConnectApi, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.games.internal.connect.IGamesConnectCallbacks", 0);
        this.kind = 1;
        this.callback = taskCompletionSource;
    }

    public GamesCallbackStub(ResultBundle resultBundle) {
        super("com.google.android.gms.games.internal.IGamesClient", 0);
        this.kind = 2;
        this.callback = resultBundle;
    }

    @Override
    public final boolean handleRequestWithReply(int requestId, Parcel parcel, Parcel reply) {
        int kind = this.kind;
        boolean handled = false;
        switch (kind) {
            case 0:
                if (requestId != 2) {
                    if (requestId != 3) {
                        return handled;
                    }
                    // Request 3 reports failure: the Status read from the parcel becomes an
                    // ApiException on the task, so the caller sees the service's status code.
                    Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
                    ParcelUtils.finishRead(parcel);
                    ApiException apiException = new ApiException(status);
                    ((TaskCompletionSource) this.callback).setException(apiException);
                } else {
                    // Request 2 reports success, and the RecallResponse passes through
                    // RecallAccess.fromResponse before it completes the task.
                    RecallResponse recallResponse = (RecallResponse) ParcelUtils.readParcelable(parcel, RecallResponse.CREATOR);
                    ParcelUtils.finishRead(parcel);
                    ((TaskCompletionSource) this.callback).setResult(RecallAccess.fromResponse(recallResponse));
                }
                return true;
            case 1:
                if (requestId == 2) {
                    // Reads follow the sender's order, Status then GameRunToken; a null token
                    // means failure, and the Status becomes the ApiException.
                    Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
                    GameRunToken gameRunToken = (GameRunToken) ParcelUtils.readParcelable(parcel, GameRunToken.CREATOR);
                    ParcelUtils.finishRead(parcel);
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.callback;
                    if (gameRunToken == null) {
                        taskCompletionSource.setException(new ApiException(status));
                    } else {
                        taskCompletionSource.setResult(gameRunToken);
                    }
                    handled = true;
                }
                return handled;
            default:
                if (requestId == 1001) {
                    ResultBundle resultBundle = (ResultBundle) this.callback;
                    // Reply layout is a no-exception header, then 1 marking a non-null parcelable,
                    // then the bundle, as AIDL-generated readers expect for a returned parcelable.
                    reply.writeNoException();
                    reply.writeInt(1);
                    resultBundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    handled = true;
                }
                return handled;
        }
    }
}
