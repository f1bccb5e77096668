package extraction;

import java.util.function.Supplier;

/** Marks a session failed, so that no further step of it is handed out. */
public final class SessionOperation implements Supplier {

    private final SessionStore store;
    private final int sessionId;

    public SessionOperation(final SessionStore store, final int sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }

    @Override
    public Object get() {
        final SessionStore.Session session = store.sessions.get(sessionId);
        if (session != null) {
            session.failed = true;
        }
        return null;
    }
}
