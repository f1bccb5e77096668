package extraction;

import android.os.Bundle;

import com.google.android.libraries.play.games.internal.ExtractionTask;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

/**
 * The extraction sessions the store has handed over, by id, and the finder of their next step.
 * Operations on the sessions run under the store's lock.
 */
public final class SessionStore {

    final LinkedHashMap<Integer, Session> sessions = new LinkedHashMap<>();
    final PackStorage storage;

    public SessionStore(final PackStorage storage) {
        this.storage = storage;
    }

    public synchronized Object execute(final Supplier operation) {
        return operation.get();
    }

    /**
     * The next step of the first session that is neither failed nor done, null when there is none.
     * Each step is handed out once. A pack goes chunk by chunk, then slice verification, patch and
     * merge for each slice, then pack verification and completion.
     */
    public synchronized ExtractionTask findNextTask() throws ExtractionException {
        if (!storage.root.isDirectory() && !storage.root.mkdirs()) {
            throw new ExtractionException(-1, "Cannot create " + storage.root);
        }
        for (final Session session : sessions.values()) {
            if (!session.failed) {
                final ExtractionTask task = session.task(session.next);
                if (task != null) {
                    session.next++;
                    return task;
                }
            }
        }
        return null;
    }

    public synchronized Session session(final int sessionId) {
        return sessions.get(sessionId);
    }

    /**
     * One session as its bundle describes it: session_id, module_name, pack_version,
     * app_version_code, and per slice (slice_ids) its chunk count (chunk_counts) and SHA-256
     * (slice_hashes). It keeps the pack's recorded version from before it, which a failure restores.
     */
    public static final class Session {

        public final int id;
        public final Bundle bundle;
        final long versionBefore;
        final long appVersionCodeBefore;
        int next;
        boolean failed;

        Session(final int id, final Bundle bundle, final PackStorage storage) {
            this.id = id;
            this.bundle = bundle;
            this.versionBefore = storage.version(packName());
            this.appVersionCodeBefore = storage.appVersionCode(packName());
        }

        public String packName() {
            return bundle.getString("module_name");
        }

        public long packVersion() {
            return bundle.getLong("pack_version");
        }

        public long appVersionCode() {
            return bundle.getLong("app_version_code");
        }

        public String[] sliceIds() {
            return bundle.getStringArray("slice_ids");
        }

        ExtractionTask task(int step) throws ExtractionException {
            final String[] slices = sliceIds();
            final int[] chunks = bundle.getIntArray("chunk_counts");
            final String[] hashes = bundle.getStringArray("slice_hashes");
            if (slices == null || chunks == null || hashes == null || chunks.length != slices.length || hashes.length != slices.length) {
                throw new ExtractionException(id, "Session " + id + " has no complete slice list");
            }
            for (int i = 0; i < slices.length; i++) {
                if (step < chunks[i]) {
                    return new ChunkExtractionTask(this, slices[i], step);
                }
                step -= chunks[i];
                switch (step) {
                    case 0:
                        return new SliceVerificationTask(this, slices[i], hashes[i]);
                    case 1:
                        return new SlicePatchTask(this, slices[i]);
                    case 2:
                        return new SliceMergeTask(this, slices[i]);
                    default:
                        step -= 3;
                }
            }
            switch (step) {
                case 0:
                    return new PackVerificationTask(this);
                case 1:
                    return new PackCompletionTask(this);
                default:
                    return null;
            }
        }
    }
}
