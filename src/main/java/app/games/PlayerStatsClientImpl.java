/*
 * Loads player stats by dispatching a GamesReadCall with code 7 through GamesApiClient, passing
 * forceReload through unchanged.
 */
package app.games;

import com.google.android.gms.games.PlayerStatsClient;
import com.google.android.gms.tasks.Task;

public final class PlayerStatsClientImpl implements PlayerStatsClient {
    public final GamesApiClient client;

    public PlayerStatsClientImpl(GamesApiClient client) {
        this.client = client;
    }

    @Override
    public final Task loadPlayerStats(boolean forceReload) {
        return this.client.dispatch(new GamesReadCall(7, forceReload));
    }
}
