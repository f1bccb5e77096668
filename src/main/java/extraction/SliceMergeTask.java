package extraction;

import com.google.android.libraries.play.games.internal.ExtractionTask;

/** Moves a restored slice into the pack's folder. */
public final class SliceMergeTask extends ExtractionTask {

    public final String sliceId;
    public final String packName;
    public final long packVersion;
    public final long appVersionCode;

    public SliceMergeTask(final SessionStore.Session session, final String sliceId) {
        super(session.id);
        this.sliceId = sliceId;
        this.packName = session.packName();
        this.packVersion = session.packVersion();
        this.appVersionCode = session.appVersionCode();
    }
}
