package extraction;

import com.google.android.play.core.assetpacks.bn;

/**
 * Puts back the version that a failed session's pack had before it, which its merged slices may
 * have recorded over, and reports the pack failed to the engine's listeners.
 */
public final class SessionFailureHandler {

    private final ExtractionService service;
    private final PackStorage storage;

    public SessionFailureHandler(final ExtractionService service, final PackStorage storage) {
        this.service = service;
        this.storage = storage;
    }

    public void onSessionFailed(final int sessionId) {
        final SessionStore.Session session = service.sessionStore.session(sessionId);
        storage.apply(session.packName(), session.versionBefore, session.appVersionCodeBefore);
        service.onStateChange(new bn(session.packName(), bn.FAILED, 0, 0, session.versionBefore));
    }
}
