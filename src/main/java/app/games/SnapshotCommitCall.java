/*
 * Commits an open snapshot's contents to the games service without any metadata change. execute
 * wraps a fresh copy in a write TaskApiCall. accept, run with the connected client, closes the
 * contents, sends their record under transaction 12019 and completes the task with null right
 * after the send.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

import contents.MatchRecord;

public final class SnapshotCommitCall implements RemoteCall, CallDescriptor {
    public final Snapshot snapshot;

    public SnapshotCommitCall( Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public Task execute(GoogleApi googleApi) {
        return googleApi.doWrite(TaskApiCall.builder().run(new SnapshotCommitCall(this.snapshot)).setMethodKey(6723).build());
    }

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        com.google.android.gms.common.internal.GmsClient client = (GamesClientImpl) clientObject;
        SnapshotContents snapshotContents = this.snapshot.getSnapshotContents();
        // checkState throws IllegalStateException with this message, so reusing a snapshot whose
        // contents were already closed, for example by an earlier commit, stops here before
        // anything is sent.
        com.google.android.gms.common.internal.Preconditions.checkState(!snapshotContents.isClosed(), "Snapshot already closed");
        // The record is taken before close() is called on the contents.
        MatchRecord matchRecord = snapshotContents.getRecord();
        snapshotContents.close();
        ServiceProxyBase service = (GamesService) client.getService();
        Parcel parcel = service.obtainParcel();
        ParcelUtil.writeParcelable(parcel, matchRecord);
        service.transact(12019, parcel);
        // No callback stub is passed, so the task is settled here directly rather than by a reply.
        taskCompletionSource.setResult(null);
    }
}
