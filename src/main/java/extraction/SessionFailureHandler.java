package extraction;

import com.google.android.play.core.assetpacks.bn;

/** Reports a failed session's pack to the engine's listeners. */
public final class SessionFailureHandler {

    private final ExtractionService service;
    private final PackStorage storage;

    public SessionFailureHandler(final ExtractionService service, final PackStorage storage) {
        this.service = service;
        this.storage = storage;
    }

    public void onSessionFailed(final int sessionId) {
        final String packName = service.sessionStore.packName(sessionId);
        service.onStateChange(new bn(packName, bn.FAILED, 0, 0, storage.version(packName)));
    }
}
