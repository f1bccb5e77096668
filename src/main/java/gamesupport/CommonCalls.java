package gamesupport;

import app.games.CallDescriptor;
import app.games.LeaderboardCall;

/**
 * Calls that take no arguments, shared by every client.
 */
public final class CommonCalls {
    public static final CallDescriptor ALL_LEADERBOARDS_INTENT = new LeaderboardCall(null, -1, -1, 1);

    private CommonCalls() {
    }
}
