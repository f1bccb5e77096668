/*
 * Writes an open snapshot's contents together with a metadata change to the games service. execute
 * wraps a fresh copy in a write TaskApiCall. accept checks that the contents are still open,
 * points any cover image's teleporter at the app cache directory, and closes the contents. It then
 * sends the snapshot id, the change and the record with a callback stub built around the task's
 * completion source.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

import games.callbacks.CallbackStub;
import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

import contents.MatchRecord;

public final class SnapshotWriteCall implements RemoteCall, CallDescriptor {
    public final Snapshot snapshot;
    public final SnapshotMetadataChange metadataChange;

    public SnapshotWriteCall(Snapshot snapshot, SnapshotMetadataChange metadataChange) {
        this.snapshot = snapshot;
        this.metadataChange = metadataChange;
    }

    @Override
    public Task execute(GoogleApi googleApi) {
        return googleApi.doWrite(TaskApiCall.builder().run(new SnapshotWriteCall(this.snapshot, this.metadataChange)).setMethodKey(6722).build());
    }

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        com.google.android.gms.common.internal.GmsClient client = (GamesClientImpl) clientObject;
        Snapshot snapshot = this.snapshot;
        SnapshotContents snapshotContents = snapshot.getSnapshotContents();
        com.google.android.gms.common.internal.Preconditions.checkState(!snapshotContents.isClosed(), "Snapshot already closed");
        SnapshotMetadataChange snapshotMetadataChange = this.metadataChange;
        // Only a change that carries a cover image needs a temp directory; without one this block
        // is skipped.
        BitmapTeleporter teleporter = snapshotMetadataChange.getCoverImage();
        if (teleporter != null) {
            File cacheDir = client.getContext().getCacheDir();
            // With no cache directory, nullArgument is called and the method returns before the
            // contents are closed or anything is sent.
            if (cacheDir == null) {
                androidx.core.view.LogHelper.nullArgument("Cannot set null temp directory");
                return;
            }
            teleporter.tempDir = cacheDir;
        }
        // The record is taken before close() is called, matching SnapshotCommitCall.
        MatchRecord matchRecord = snapshotContents.getRecord();
        // Closing happens outside the try, so the contents stay closed even when getting the
        // service later throws a SecurityException.
        snapshotContents.close();
        try {
            ServiceProxyBase service = (GamesService) client.getService();
            CallbackStub callback = new CallbackStub(taskCompletionSource, 7);
            String snapshotId = snapshot.getMetadata().getSnapshotId();
            // The change must be a SnapshotMetadataChangeEntity; any other implementation fails
            // this cast with a ClassCastException, which the catch below does not handle.
            SnapshotMetadataChangeEntity entity = (SnapshotMetadataChangeEntity) snapshotMetadataChange;
            Parcel parcel = service.obtainParcel();
            // Write order is binder, snapshot id, change, record; parcel values are read back in
            // that order, so reordering changes what the service receives.
            parcel.writeStrongBinder(callback);
            parcel.writeString(snapshotId);
            ParcelUtil.writeParcelable(parcel, entity);
            ParcelUtil.writeParcelable(parcel, matchRecord);
            service.transact(12007, parcel);
        } catch (SecurityException e) {
            GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
        }
    }
}
