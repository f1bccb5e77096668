package extraction;

import java.io.File;
import java.io.IOException;

/** Fails a pack whose folder lacks one of its session's slices. */
public final class PackVerificationHandler {

    private final PackStorage storage;

    public PackVerificationHandler(final PackStorage storage) {
        this.storage = storage;
    }

    public void handle(final PackVerificationTask task) throws Exception {
        final File dir = storage.packDir(task.session.packName(), task.session.packVersion());
        for (final String sliceId : task.session.sliceIds()) {
            if (!new File(dir, sliceId).isFile()) {
                throw new IOException("Pack " + task.session.packName() + " lacks slice " + sliceId);
            }
        }
    }
}
