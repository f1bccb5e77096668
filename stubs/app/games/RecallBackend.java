package app.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the game's backend server, which no registry serves: it holds the player's session
 * that the host set up (null when the player has none) and runs the calls made to it.
 */
public final class RecallBackend {
    private final String playerSession;

    public RecallBackend(final String playerSession) {
        this.playerSession = playerSession;
    }

    /** The player's session; fails when the backend has none. */
    public String session() {
        if (playerSession == null) {
            throw new IllegalStateException("No session with the game's backend");
        }
        return playerSession;
    }

    /** Runs a call against the backend; its task fails with what the call threw. */
    public static Task wrap(final BackendCall call) {
        try {
            return Tasks.forResult(call.call());
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
