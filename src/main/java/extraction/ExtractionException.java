package extraction;

/** A failure while finding the next extraction step; sessionId is -1 when no session is at fault. */
public final class ExtractionException extends Exception {

    public final int sessionId;

    public ExtractionException(final int sessionId, final String message) {
        super(message);
        this.sessionId = sessionId;
    }
}
