/*
 * Each call is used twice: execute schedules a copy of itself as the run step of a read on the
 * GoogleApi, and when the client connects, accept receives the games client and the task's
 * completion source, writes the request for its mode and transacts with the games service. Mode 3
 * hands the completion source to a ResultCallback that answers later, while the other modes wait
 * for the reply and complete the task themselves.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One leaderboard call, chosen by mode. 0: the leaderboard's screen (transaction 9004), 1: the
 * screen of all leaderboards (9003), both an Intent read from the reply; 3: the current player's
 * score, a player-centred load of one score (5020).
 */
public final class LeaderboardCall implements CallDescriptor, RemoteCall {
    public final String leaderboardId;
    public final int span;
    public final int leaderboardCollection;
    public final int mode;

    public LeaderboardCall(final String leaderboardId, final int span, final int leaderboardCollection, final int mode) {
        this.leaderboardId = leaderboardId;
        this.span = span;
        this.leaderboardCollection = leaderboardCollection;
        this.mode = mode;
    }

    @Override
    public final Task execute(final GoogleApi googleApi) {
        // The method key follows the mode: 6698 for mode 0, 6699 for mode 1, 6701 for mode 3.
        return googleApi.doRead(TaskApiCall.builder().run(new LeaderboardCall(this.leaderboardId, this.span, this.leaderboardCollection, this.mode)).setMethodKey(6698 + this.mode).build());
    }

    @Override
    public final void accept(final Object client, final Object completionSource) {
        gamesclient.GamesClientImpl gamesClientImpl = (gamesclient.GamesClientImpl) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        try {
            IGamesService gamesService = (gamesclient.GamesServiceProxy) gamesClientImpl.getService();
            Parcel parcel = gamesService.createRequestParcel();
            switch (this.mode) {
                case 3:
                    ParcelUtils.writeCallback(parcel, new gamesclient.ResultCallback(gamesClientImpl, taskCompletionSource));
                    parcel.writeString(this.leaderboardId);
                    parcel.writeInt(this.span);
                    parcel.writeInt(this.leaderboardCollection);
                    parcel.writeInt(1);
                    parcel.writeInt(0);
                    gamesService.transactVoid(5020, parcel);
                    return;
                default:
                    // Only mode 0 sends the id, span and collection; mode 1, and any mode other
                    // than 0 or 3, sends an empty request to 9003.
                    if (this.mode == 0) {
                        parcel.writeString(this.leaderboardId);
                        parcel.writeInt(this.span);
                        parcel.writeInt(this.leaderboardCollection);
                    }
                    Parcel reply = gamesService.transactAndRead(this.mode == 0 ? 9004 : 9003, parcel);
                    Intent intent = (Intent) ParcelUtils.readParcelable(reply, Intent.CREATOR);
                    // The reply is recycled right after the Intent is read from it, so nothing may
                    // read it afterwards.
                    reply.recycle();
                    taskCompletionSource.setResult(intent);
                    return;
            }
        } catch (SecurityException e) {
            // A SecurityException thrown anywhere in the block fails the task through
            // GamesStatusUtils instead of escaping accept.
            GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
        }
    }
}
