/*
 * Finishes an extraction session: runs SwitchRunnable kind 8 on the task, deletes the session's
 * files and directory, then sums the pack directory's file sizes and sends the listeners a
 * COMPLETED state.
 */
package extraction;

import app.games.SwitchRunnable;

import com.google.android.play.core.assetpacks.bn;

import java.io.File;

/**
 * Records the pack as extracted, removes the session's files and reports the pack completed to the
 * engine's listeners.
 */
public final class PackCompletionHandler {

    public final PackStorage packStorage;
    private final ExtractionService service;

    public PackCompletionHandler(final PackStorage packStorage, final ExtractionService service) {
        this.packStorage = packStorage;
        this.service = service;
    }

    public void handle(final PackCompletionTask task) {
        new SwitchRunnable(8, this, task).run();
        final File sessionDir = packStorage.sessionDir(task.sessionId);
        for (final File file : sessionDir.listFiles()) {
            file.delete();
        }
        // Deleted after its files, since File.delete removes only an empty directory.
        sessionDir.delete();
        // Slices of 300 and 200 bytes give 500, reported as both downloaded and total bytes,
        // 500/500.
        long size = 0;
        for (final File slice : packStorage.packDir(task.packName, task.packVersion).listFiles()) {
            size += slice.length();
        }
        service.onStateChange(new bn(task.packName, bn.COMPLETED, size, size, task.packVersion));
    }
}
