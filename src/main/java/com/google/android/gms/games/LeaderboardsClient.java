/*
 * Declares the leaderboard calls a game makes; each method returning Task completes later with the
 * service's answer, while the void submitScore forms return nothing to wait on.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.Task;

/**
 * The game's client for leaderboards: submits scores and loads them, with the leaderboards'
 * metadata and screens.
 */
public interface LeaderboardsClient {
    Task getAllLeaderboardsIntent();

    Task getLeaderboardIntent(String leaderboardId);

    /**
     * The overloads add a time span, then a collection, to pick which view of the leaderboard is
     * shown.
     */
    Task getLeaderboardIntent(String leaderboardId, int timeSpan);

    Task getLeaderboardIntent(String leaderboardId, int timeSpan, int collection);

    Task loadCurrentPlayerLeaderboardScore(String leaderboardId, int span, int leaderboardCollection);

    Task loadLeaderboardMetadata(boolean forceReload);

    Task loadLeaderboardMetadata(String leaderboardId, boolean forceReload);

    /**
     * Takes a buffer from an earlier load and pages from where it stands, in the given direction,
     * fetching up to maxResults more scores.
     */
    Task loadMoreScores(LeaderboardScoreBuffer buffer, int maxResults, int pageDirection);

    Task loadPlayerCenteredScores(String leaderboardId, int span, int leaderboardCollection, int maxResults);

    /**
     * The forceReload forms let the caller ask for fresh data rather than cached scores.
     */
    Task loadPlayerCenteredScores(String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload);

    Task loadTopScores(String leaderboardId, int span, int leaderboardCollection, int maxResults);

    Task loadTopScores(String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload);

    void submitScore(String leaderboardId, long score);

    void submitScore(String leaderboardId, long score, String scoreTag);

    /**
     * Unlike submitScore, returns a Task so the caller can learn the service's answer; the
     * scoreTag overload also attaches a tag to the score.
     */
    Task submitScoreImmediate(String leaderboardId, long score);

    Task submitScoreImmediate(String leaderboardId, long score, String scoreTag);
}
