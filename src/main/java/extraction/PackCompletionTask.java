package extraction;

import com.google.android.libraries.play.games.internal.ExtractionTask;

/** Ends the session: the pack is recorded and reported completed. */
public final class PackCompletionTask extends ExtractionTask {

    public final String packName;
    public final long packVersion;
    public final long appVersionCode;

    public PackCompletionTask(final SessionStore.Session session) {
        super(session.id);
        this.packName = session.packName();
        this.packVersion = session.packVersion();
        this.appVersionCode = session.appVersionCode();
    }
}
