package extraction;

/** A request about one session. */
public final class SessionRequest {

    public final int sessionId;

    public SessionRequest(final int sessionId) {
        this.sessionId = sessionId;
    }
}
