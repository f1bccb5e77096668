/*
 * Schedules a copy of itself as the run step of a read on the GoogleApi with method key 6701; when
 * the client connects, accept writes a callback binder, the leaderboard id and the reload flag,
 * then sends transaction 6504.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.callbacks.CallbackStub;
import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

/**
 * Loads one leaderboard's metadata by transaction 6504; answered like the metadata of all
 * leaderboards (GamesReadCall kind 4), through CallbackStub kind 13.
 */
public final class LeaderboardMetadataCall implements CallDescriptor, RemoteCall {
    public final String leaderboardId;
    public final int kind;
    public final boolean forceReload;

    public LeaderboardMetadataCall(final String leaderboardId, final int kind, final boolean forceReload) {
        this.leaderboardId = leaderboardId;
        this.kind = kind;
        this.forceReload = forceReload;
    }

    @Override
    public final Task execute(final GoogleApi googleApi) {
        return googleApi.doRead(TaskApiCall.builder().run(new LeaderboardMetadataCall(this.leaderboardId, this.kind, this.forceReload)).setMethodKey(6701).build());
    }

    @Override
    public final void accept(final Object client, final Object completionSource) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        try {
            ServiceProxyBase service = (GamesService) ((GamesClientImpl) client).getService();
            Parcel parcel = service.obtainParcel();
            // The stub holds the completion source, so the result arrives on it when the service
            // calls back; apart from the failure path below, accept never sets it itself.
            parcel.writeStrongBinder(new CallbackStub(taskCompletionSource, 13));
            parcel.writeString(this.leaderboardId);
            // forceReload goes out as 1 for true and 0 for false.
            parcel.writeInt(this.forceReload ? 1 : 0);
            service.transact(6504, parcel);
        } catch (SecurityException e) {
            // A SecurityException thrown while getting the service or sending fails the task
            // instead of escaping accept.
            GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
        }
    }
}
