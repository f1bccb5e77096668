/*
 * Score submission in two stages. execute wraps a fresh copy in a write call under method key
 * 6707. That copy's accept passes the id, score and tag to the games client's submitScore,
 * together with the task's completion source.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SubmitScoreCall implements CallDescriptor, RemoteCall {
    public final String leaderboardId;
    public final long score;
    public final String scoreTag;

    public SubmitScoreCall(String leaderboardId, long score, String scoreTag) {
        this.leaderboardId = leaderboardId;
        this.score = score;
        this.scoreTag = scoreTag;
    }

    @Override
    public final Task execute(GoogleApi googleApi) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        long score = this.score;
        String scoreTag = this.scoreTag;
        // Sent with doWrite, whereas the score loads use doRead.
        return googleApi.doWrite(builder.run(new SubmitScoreCall(this.leaderboardId, score, scoreTag)).setMethodKey(6707).build());
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        ((gamesclient.GamesClientImpl) client).submitScore(taskCompletionSource, this.leaderboardId, this.score, this.scoreTag);
    }
}
