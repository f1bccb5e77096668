/*
 * Loads another page of leaderboard scores from the games service. execute schedules a new copy of
 * this call as a read TaskApiCall with method key 6703. The GoogleApi later runs accept on that
 * copy, passing its games client and the task's completion source. accept writes a callback and
 * the current page's fields into a request parcel and sends it by transaction 5021. The reply goes
 * to a ResultCallback that holds the client and the completion source.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Loads the page of scores after (direction 0) or before (any other direction) the page in buffer,
 * by transaction 5021.
 */
public final class LoadMoreScoresCall implements CallDescriptor, RemoteCall {
    public final LeaderboardScoreBuffer buffer;
    public final int maxResults;
    public final int pageDirection;

    public LoadMoreScoresCall(final LeaderboardScoreBuffer buffer, final int maxResults, final int pageDirection) {
        this.buffer = buffer;
        this.maxResults = maxResults;
        this.pageDirection = pageDirection;
    }

    @Override
    public final Task execute(final GoogleApi googleApi) {
        // The remote step is a new call with the same buffer, page size and direction as this one.
        return googleApi.doRead(TaskApiCall.builder().run(new LoadMoreScoresCall(this.buffer, this.maxResults, this.pageDirection)).setMethodKey(6703).build());
    }

    @Override
    public final void accept(final Object client, final Object completionSource) {
        gamesclient.GamesClientImpl gamesClientImpl = (gamesclient.GamesClientImpl) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        LeaderboardScoreBuffer page = this.buffer;
        try {
            // A SecurityException raised while getting the service or sending the parcel fails the
            // task through GamesStatusUtils instead of leaving accept.
            IGamesService gamesService = (gamesclient.GamesServiceProxy) gamesClientImpl.getService();
            Parcel parcel = gamesService.createRequestParcel();
            // The service reads the fields in the order they are written, so adding or reordering
            // writes breaks the request.
            ParcelUtils.writeCallback(parcel, new gamesclient.ResultCallback(gamesClientImpl, taskCompletionSource));
            parcel.writeString(page.getLeaderboardId());
            parcel.writeInt(page.getSpan());
            parcel.writeInt(page.getCollection());
            // The page is told by the position of its first score and its size.
            parcel.writeInt(page.getPosition());
            parcel.writeInt(page.getCount());
            parcel.writeInt(this.maxResults);
            parcel.writeInt(this.pageDirection);
            gamesService.transactVoid(5021, parcel);
        } catch (SecurityException e) {
            GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
        }
    }
}
