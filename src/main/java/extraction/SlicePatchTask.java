package extraction;

import com.google.android.libraries.play.games.internal.ExtractionTask;

/** Restores a verified slice from the compressed form the store sends. */
public final class SlicePatchTask extends ExtractionTask {

    public final String sliceId;

    public SlicePatchTask(final SessionStore.Session session, final String sliceId) {
        super(session.id);
        this.sliceId = sliceId;
    }
}
