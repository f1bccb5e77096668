package extraction;

import android.os.ParcelFileDescriptor;

import app.splitinstall.AssetPackServiceClient;

import com.google.android.gms.tasks.Tasks;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fetches a chunk's file descriptor from the store, appends the chunk to its slice file (chunk 0
 * starts it anew) and reports the chunk transferred. Runs off the main thread.
 */
public final class ChunkExtractionHandler {

    private final AssetPackServiceClient client;
    private final PackStorage storage;

    public ChunkExtractionHandler(final AssetPackServiceClient client, final PackStorage storage) {
        this.client = client;
        this.storage = storage;
    }

    public void handle(final ChunkExtractionTask task) throws Exception {
        final String packName = task.session.packName();
        final ParcelFileDescriptor chunk = (ParcelFileDescriptor) Tasks.await(client.transferChunk(task.sessionId, packName, task.sliceId, task.chunkNumber, 1));
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(chunk);
                OutputStream out = new FileOutputStream(storage.sessionFile(task.sessionId, task.sliceId), task.chunkNumber > 0)) {
            in.transferTo(out);
        }
        client.transferChunk(task.sessionId, packName, task.sliceId, task.chunkNumber, 0);
    }
}
