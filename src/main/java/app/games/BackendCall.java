package app.games;

import java.util.concurrent.Callable;

/**
 * A request to the game's backend, chosen by kind. 1: the player's session with the backend, which
 * recall access is asked for.
 */
public final class BackendCall implements Callable<String> {
    public final RecallBackend backend;
    public final int kind;

    public BackendCall(final RecallBackend backend, final int kind) {
        this.backend = backend;
        this.kind = kind;
    }

    @Override
    public String call() {
        return backend.session();
    }
}
