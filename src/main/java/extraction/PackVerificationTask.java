package extraction;

import com.google.android.libraries.play.games.internal.ExtractionTask;

/** Checks that every slice of the pack is in the pack's folder. */
public final class PackVerificationTask extends ExtractionTask {

    public final SessionStore.Session session;

    public PackVerificationTask(final SessionStore.Session session) {
        super(session.id);
        this.session = session;
    }
}
