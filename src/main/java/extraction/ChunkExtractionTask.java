package extraction;

import com.google.android.libraries.play.games.internal.ExtractionTask;

/** Copies one chunk of a slice from the store into the session's slice file. */
public final class ChunkExtractionTask extends ExtractionTask {

    public final SessionStore.Session session;
    public final String sliceId;
    public final int chunkNumber;

    public ChunkExtractionTask(final SessionStore.Session session, final String sliceId, final int chunkNumber) {
        super(session.id);
        this.session = session;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
    }
}
