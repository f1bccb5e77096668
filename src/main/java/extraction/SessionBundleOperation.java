package extraction;

import android.os.Bundle;

import java.util.function.Supplier;

/** Kind 1: adds the session a bundle describes; true when it is new. */
public final class SessionBundleOperation implements Supplier {

    private final SessionStore store;
    private final Bundle bundle;
    private final int kind;

    public SessionBundleOperation(final SessionStore store, final Bundle bundle, final int kind) {
        this.store = store;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public Object get() {
        final int sessionId = bundle.getInt("session_id");
        if (store.sessions.containsKey(sessionId)) {
            return Boolean.FALSE;
        }
        store.sessions.put(sessionId, new SessionStore.Session(sessionId, bundle, store.storage));
        return Boolean.TRUE;
    }
}
