package extraction;

import com.google.android.libraries.play.games.internal.ExtractionTask;

/** Checks a transferred slice against its SHA-256. */
public final class SliceVerificationTask extends ExtractionTask {

    public final String sliceId;
    public final String sha256;

    public SliceVerificationTask(final SessionStore.Session session, final String sliceId, final String sha256) {
        super(session.id);
        this.sliceId = sliceId;
        this.sha256 = sha256;
    }
}
