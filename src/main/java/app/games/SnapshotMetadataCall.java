/*
 * Sends a snapshot-metadata request for one snapshot id. toTask wraps a copy of this call as a
 * write with method key 6724. accept writes a CallbackStub built with 8 as a strong binder, then
 * the id taken from getSnapshotId. It sends transaction 12020 and waits for the reply. Unlike the
 * achievement calls, it adds no settings binder or bundle.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.callbacks.CallbackStub;
import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

public final class SnapshotMetadataCall implements CallDescriptor, RemoteCall {
    public final SnapshotMetadata metadata;

    public SnapshotMetadataCall(SnapshotMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public final Task toTask(GoogleApi googleApi) {
        return googleApi.doWrite(TaskApiCall.builder().run(new SnapshotMetadataCall(this.metadata)).setMethodKey(6724).build());
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        com.google.android.gms.common.internal.GmsClient client = (GamesClientImpl) clientObject;
        // The id is read before the client is checked, so a null metadata fails before anything
        // else happens.
        String snapshotId = this.metadata.getSnapshotId();
        client.getClass();
        try {
            ServiceProxyBase gamesService = (GamesService) client.getService();
            // A stub is built even when the completion source is null; nothing here checks for
            // null.
            CallbackStub callbackStub = new CallbackStub(taskCompletionSource, 8);
            Parcel parcel = gamesService.createRequestParcel();
            parcel.writeStrongBinder(callbackStub);
            parcel.writeString(snapshotId);
            gamesService.transactVoid(12020, parcel);
        } catch (SecurityException e) {
            // Only SecurityException becomes a task failure. Other exceptions leave accept.
            GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
        }
    }
}
