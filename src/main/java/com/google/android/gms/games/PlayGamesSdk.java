/*
 * Starts the games SDK and hands out its clients; the achievements, leaderboards and stats getters
 * each build a new client object around the client field of the GamesClientHolder for the
 * application that PlayGamesSdkInitializer returns.
 */
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;

import app.games.AchievementsClientImpl;
import app.games.GamesClientHolder;
import app.games.LeaderboardsClientImpl;
import app.games.PlayGamesSdkInitializer;
import app.games.PlayerStatsClientImpl;
import app.games.RecallApiClient;
import app.games.RecallBackend;

/**
 * The game's entry to the games SDK: initialize once at start, then get the clients.
 */
public final class PlayGamesSdk {
    /**
     * Only static members; never instantiated.
     */
    private PlayGamesSdk() {
    }

    public static void initialize(final Context context) {
        PlayGamesSdkInitializer.initialize(context);
    }

    public static AchievementsClient getAchievementsClient() {
        // A new wrapper on every call; the wrapped client comes from the holder.
        return new AchievementsClientImpl(GamesClientHolder.getInstance(PlayGamesSdkInitializer.getApplication()).client);
    }

    public static LeaderboardsClient getLeaderboardsClient() {
        return new LeaderboardsClientImpl(GamesClientHolder.getInstance(PlayGamesSdkInitializer.getApplication()).client);
    }

    public static PlayerStatsClient getPlayerStatsClient() {
        return new PlayerStatsClientImpl(GamesClientHolder.getInstance(PlayGamesSdkInitializer.getApplication()).client);
    }

    /** Recall access for the player's session with the game's backend. */
    public static RecallClient getRecallClient(final Activity activity, final RecallBackend backend) {
        // Unlike the other getters, the recall client is built from the given activity and
        // backend, not from the holder's client.
        return new RecallApiClient(activity, backend);
    }
}
