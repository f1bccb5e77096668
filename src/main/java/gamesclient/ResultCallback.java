/*
 * Routes the games service's answers for one score call to a task: a leaderboard and a scores
 * holder become a LeaderboardScoreBuffer, while a submission holder is passed on as it is, and
 * both go through CallbackStub.complete.
 */
package gamesclient;

import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.callbacks.CallbackStub;
import games.callbacks.GamesCallbacksStub;

/**
 * The games service's answer to a score call: a page of scores (5005) or a submission (5006);
 * a holder with a failure status fails the task.
 */
public final class ResultCallback extends GamesCallbacksStub {
    public final GamesClientImpl client;
    public final TaskCompletionSource completionSource;

    public ResultCallback(final GamesClientImpl client, final TaskCompletionSource completionSource) {
        this.client = client;
        this.completionSource = completionSource;
    }

    @Override
    public void onDataPair(final DataHolder leaderboard, final DataHolder scores) {
        // The leaderboard holder is the first argument to complete, and the buffer reads both
        // holders.
        CallbackStub.complete(completionSource, leaderboard, new LeaderboardScoreBuffer(leaderboard, scores));
    }

    @Override
    public void onDataAdded(final DataHolder submission) {
        CallbackStub.complete(completionSource, submission, submission);
    }

    /**
     * Both request handlers return false for every code, so this callback handles none of these
     * requests itself.
     */
    @Override
    public boolean handleSimpleRequest(final int code, final Parcel data) {
        return false;
    }

    @Override
    public boolean handleParcelRequest(final int code, final Parcel data) {
        return false;
    }
}
