package extraction;

import app.games.SwitchRunnable;

import java.io.File;
import java.io.IOException;

/** Moves a restored slice into the pack's folder and records the pack version extracted. */
public final class SliceMergeHandler {

    public final PackStorage packStorage;

    public SliceMergeHandler(final PackStorage packStorage) {
        this.packStorage = packStorage;
    }

    public void handle(final SliceMergeTask task) throws Exception {
        final File dir = packStorage.packDir(task.packName, task.packVersion);
        dir.mkdirs();
        if (!packStorage.sessionFile(task.sessionId, task.sliceId + ".out").renameTo(new File(dir, task.sliceId))) {
            throw new IOException("Cannot move slice " + task.sliceId + " into " + dir);
        }
        new SwitchRunnable(7, this, task).run();
    }
}
