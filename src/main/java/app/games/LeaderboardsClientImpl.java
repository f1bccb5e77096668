/*
 * Implements the leaderboards client by turning each request into a call object and passing it to
 * GamesApiClient.dispatch, which returns the Task. The trailing number on a call selects the
 * request kind. LoadScoresCall takes 2 for top scores and 3 for player-centered scores.
 * LeaderboardCall takes 0 for a single leaderboard intent and 3 for the current player's score.
 * Metadata loads use 4 for one leaderboard and 5 for all of them.
 */
package app.games;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.Task;

public final class LeaderboardsClientImpl implements LeaderboardsClient {
    public final GamesApiClient client;

    public LeaderboardsClientImpl(GamesApiClient client) {
        this.client = client;
    }

    @Override
    public final Task getAllLeaderboardsIntent() {
        return this.client.dispatch(gamesupport.CommonCalls.ALL_LEADERBOARDS_INTENT);
    }

    @Override
    public final Task getLeaderboardIntent(String leaderboardId, int timeSpan, int collection) {
        // Mode 0; loadCurrentPlayerLeaderboardScore builds the same class with mode 3.
        return this.client.dispatch(new LeaderboardCall(leaderboardId, timeSpan, collection, 0));
    }

    @Override
    public final Task loadCurrentPlayerLeaderboardScore(String leaderboardId, int span, int leaderboardCollection) {
        return this.client.dispatch(new LeaderboardCall(leaderboardId, span, leaderboardCollection, 3));
    }

    @Override
    public final Task loadLeaderboardMetadata(String leaderboardId, boolean forceReload) {
        return this.client.dispatch(new LeaderboardMetadataCall(leaderboardId, 4, forceReload));
    }

    @Override
    public final Task loadMoreScores(LeaderboardScoreBuffer buffer, int maxResults, int pageDirection) {
        return this.client.dispatch(new LoadMoreScoresCall(buffer, maxResults, pageDirection));
    }

    @Override
    public final Task loadPlayerCenteredScores(String leaderboardId, int span, int leaderboardCollection, int maxResults) {
        // forceReload defaults to false here; the five-argument overload passes the caller's flag
        // through.
        return this.client.dispatch(new LoadScoresCall(leaderboardId, span, leaderboardCollection, maxResults, false, 3));
    }

    @Override
    public final Task loadTopScores(String leaderboardId, int span, int leaderboardCollection, int maxResults) {
        return this.client.dispatch(new LoadScoresCall(leaderboardId, span, leaderboardCollection, maxResults, false, 2));
    }

    /**
     * Builds the same call as submitScoreImmediate but discards the returned Task, so the caller
     * never learns the outcome.
     */
    @Override
    public final void submitScore(String leaderboardId, long score) {
        this.client.dispatch(new SubmitScoreNoTagCall(leaderboardId, score));
    }

    @Override
    public final Task submitScoreImmediate(String leaderboardId, long score) {
        return this.client.dispatch(new SubmitScoreNoTagCall(leaderboardId, score));
    }

    /**
     * Same as the tagged submitScoreImmediate, except that the Task is discarded.
     */
    @Override
    public final void submitScore(String leaderboardId, long score, String scoreTag) {
        this.client.dispatch(new SubmitScoreCall(leaderboardId, score, scoreTag));
    }

    @Override
    public final Task submitScoreImmediate(String leaderboardId, long score, String scoreTag) {
        return this.client.dispatch(new SubmitScoreCall(leaderboardId, score, scoreTag));
    }

    @Override
    public final Task getLeaderboardIntent(String leaderboardId, int timeSpan) {
        // The missing collection argument is filled with -1.
        return getLeaderboardIntent(leaderboardId, timeSpan, -1);
    }

    @Override
    public final Task loadLeaderboardMetadata(boolean forceReload) {
        // Mode 5 reads metadata for all leaderboards, unlike the per-leaderboard form's mode 4.
        return this.client.dispatch(new GamesReadCall(5, forceReload));
    }

    @Override
    public final Task getLeaderboardIntent(String leaderboardId) {
        // Both time span and collection are filled with -1.
        return getLeaderboardIntent(leaderboardId, -1, -1);
    }

    @Override
    public final Task loadPlayerCenteredScores(String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload) {
        return this.client.dispatch(new LoadScoresCall(leaderboardId, span, leaderboardCollection, maxResults, forceReload, 3));
    }

    @Override
    public final Task loadTopScores(String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload) {
        return this.client.dispatch(new LoadScoresCall(leaderboardId, span, leaderboardCollection, maxResults, forceReload, 2));
    }
}
