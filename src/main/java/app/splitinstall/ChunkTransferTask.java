/*
 * Packs one chunk's session id, module name, slice id and chunk number into a Bundle and sends it
 * to the bound asset pack service, either to report the chunk as transferred or to ask for its
 * file descriptor. The operation code fixed at construction picks which call is made. The
 * service's reply reaches resultSource through a SessionCallback. A RemoteException fails
 * resultSource instead of leaving it pending.
 */
package app.splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import packservice.RemoteTask;

public final class ChunkTransferTask extends RemoteTask {
    // 0 notifies that a chunk was transferred, any other value requests the chunk's file descriptor
    public final int operation;

    public final AssetPackServiceClient client;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    /**
     * Settled by the SessionCallback when the service answers, or failed here on a
     * RemoteException; it is a separate source from the one handed to the superclass.
     */
    public final TaskCompletionSource resultSource;

    public ChunkTransferTask(AssetPackServiceClient client, TaskCompletionSource source, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource resultSource, int operation) {
        super(source);
        this.operation = operation;
        this.client = client;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.resultSource = resultSource;
    }

    @Override
    public final void execute() {
        switch (this.operation) {
            case 0:
                try {
                    Bundle notifyBundle = new Bundle();
                    notifyBundle.putInt("session_id", this.sessionId);
                    notifyBundle.putString("module_name", this.moduleName);
                    notifyBundle.putString("slice_id", this.sliceId);
                    notifyBundle.putInt("chunk_number", this.chunkNumber);
                    // SessionCallback gets 2 here and 1 for the descriptor request, so keep each
                    // number with its call when editing either branch.
                    client.serviceConnection.service.notifyChunkTransferred(client.packageName, notifyBundle, AssetPackServiceClient.defaultOptions(), new SessionCallback(client, this.resultSource, 2));
                    // This return keeps case 0 from falling through into the default branch, which
                    // would also request the descriptor.
                    return;
                } catch (RemoteException e) {
                    AssetPackServiceClient.logger.error(e, "notifyChunkTransferred");
                    // Fails resultSource as the descriptor request below does, so that no caller
                    // waits on it for ever.
                    this.resultSource.trySetException(new RuntimeException(e));
                    return;
                }
            default:
                try {
                    Bundle chunkBundle = new Bundle();
                    chunkBundle.putInt("session_id", sessionId);
                    chunkBundle.putString("module_name", moduleName);
                    chunkBundle.putString("slice_id", sliceId);
                    chunkBundle.putInt("chunk_number", chunkNumber);
                    client.serviceConnection.service.getChunkFileDescriptor(client.packageName, chunkBundle, AssetPackServiceClient.defaultOptions(), new SessionCallback(client, resultSource, 1));
                    return;
                } catch (RemoteException e) {
                    // The warning logs only the request's fields; the exception itself travels in
                    // the RuntimeException set on resultSource below.
                    AssetPackServiceClient.logger.warn("getChunkFileDescriptor(%s, %s, %d, session=%d)", moduleName, sliceId, chunkNumber, sessionId);
                    resultSource.trySetException(new RuntimeException(e));
                    return;
                }
        }
    }
}
