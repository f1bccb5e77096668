package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

/**
 * The game's client for the signed-in player's statistics.
 */
public interface PlayerStatsClient {
    Task loadPlayerStats(boolean forceReload);
}
