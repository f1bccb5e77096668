package app.games;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * SubmitScoreCall without a score tag: the same write, sent with a null tag.
 */
public final class SubmitScoreNoTagCall implements CallDescriptor, RemoteCall {
    public final String leaderboardId;
    public final long score;

    public SubmitScoreNoTagCall(final String leaderboardId, final long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public final Task execute(final GoogleApi googleApi) {
        return googleApi.doWrite(TaskApiCall.builder().run(new SubmitScoreNoTagCall(this.leaderboardId, this.score)).setMethodKey(6706).build());
    }

    @Override
    public final void accept(final Object client, final Object completionSource) {
        ((gamesclient.GamesClientImpl) client).submitScore((TaskCompletionSource) completionSource, this.leaderboardId, this.score, null);
    }
}
