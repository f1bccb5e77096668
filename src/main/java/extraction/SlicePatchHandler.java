package extraction;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/** The store sends each slice gzip-compressed; this writes the slice's content beside it (.out). */
public final class SlicePatchHandler {

    private final PackStorage storage;

    public SlicePatchHandler(final PackStorage storage) {
        this.storage = storage;
    }

    public void handle(final SlicePatchTask task) throws Exception {
        try (InputStream in = new GZIPInputStream(new FileInputStream(storage.sessionFile(task.sessionId, task.sliceId)));
                OutputStream out = new FileOutputStream(storage.sessionFile(task.sessionId, task.sliceId + ".out"))) {
            in.transferTo(out);
        }
    }
}
