package extraction;

import com.google.android.libraries.play.games.internal.u5;

/** Checks that every slice of the pack is in the pack's folder. */
public final class PackVerificationTask extends u5 {

    public final SessionStore.Session session;

    public PackVerificationTask(final SessionStore.Session session) {
        super(session.id);
        this.session = session;
    }
}
