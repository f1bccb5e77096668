package app.splitinstall;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import packservice.ServiceCallback;

/**
 * Completes a chunk request: kind 1 with the chunk's file descriptor, kind 2 when the service has
 * recorded the chunk as transferred.
 */
final class SessionCallback implements ServiceCallback {

    private final AssetPackServiceClient client;
    private final TaskCompletionSource resultSource;
    private final int kind;

    SessionCallback(final AssetPackServiceClient client, final TaskCompletionSource resultSource, final int kind) {
        this.client = client;
        this.resultSource = resultSource;
        this.kind = kind;
    }

    @Override
    public void onResult(final Bundle reply) {
        resultSource.trySetResult(kind == 1 ? reply.getParcelable("chunk_file_descriptor") : null);
    }

    @Override
    public void onError(final int errorCode) {
        AssetPackServiceClient.logger.error("Chunk request %d of %s failed: %d", kind, client.packageName, errorCode);
        resultSource.trySetException(new RuntimeException("Asset pack service error " + errorCode));
    }
}
