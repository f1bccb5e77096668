/*
 * Leaderboard score request that runs in two stages within one class. An instance built with mode
 * 2 or 3 acts as the descriptor: execute wraps a copy carrying mode 1 or 0 in a read TaskApiCall.
 * That copy is the RemoteCall. Its accept runs against the connected games client and sends the
 * arguments in a parcel, together with a callback built around the task's completion source.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LoadScoresCall implements RemoteCall, CallDescriptor {
    public final int mode;
    public final String leaderboardId;
    public final int span;
    public final int leaderboardCollection;
    public final int maxResults;
    public final boolean forceReload;

    public LoadScoresCall(String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload, int mode) {
        this.mode = mode;
        this.leaderboardId = leaderboardId;
        this.span = span;
        this.leaderboardCollection = leaderboardCollection;
        this.maxResults = maxResults;
        this.forceReload = forceReload;
    }

    @Override
    public final Task execute(GoogleApi googleApi) {
        // mode 2 reads top scores, any other mode player-centered scores
        switch (this.mode) {
            // Top scores: the inner copy gets mode 1, which accept sends as transaction 5019 under
            // method key 6704.
            case 2: {
                TaskApiCall.Builder builder = TaskApiCall.builder();
                boolean reload = this.forceReload;
                return googleApi.doRead(builder.run(new LoadScoresCall(this.leaderboardId, this.span, this.leaderboardCollection, this.maxResults, reload, 1)).setMethodKey(6704).build());
            }
            // Player-centered, taken for mode 3 and any other mode: the inner copy gets mode 0,
            // which accept sends as transaction 5020 under method key 6705.
            default: {
                TaskApiCall.Builder builder = TaskApiCall.builder();
                boolean reload = this.forceReload;
                return googleApi.doRead(builder.run(new LoadScoresCall(this.leaderboardId, this.span, this.leaderboardCollection, this.maxResults, reload, 0)).setMethodKey(6705).build());
            }
        }
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        // Mode 0 sends transaction 5020 and any other mode sends 5019; both write the same parcel
        // layout.
        switch (this.mode) {
            case 0: {
                String id = this.leaderboardId;
                int timeSpan = this.span;
                int collection = this.leaderboardCollection;
                int limit = this.maxResults;
                // The parcel carries the flag as an int, 1 for true and 0 for false.
                int reload = this.forceReload ? 1 : 0;
                gamesclient.GamesClientImpl gamesClientImpl = (gamesclient.GamesClientImpl) client;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
                try {
                    IGamesService gamesService = (gamesclient.GamesServiceProxy) gamesClientImpl.getService();
                    gamesclient.ResultCallback resultCallback = new gamesclient.ResultCallback(gamesClientImpl, taskCompletionSource);
                    // The parcel fields follow a fixed order: callback, leaderboard id, span,
                    // collection, maxResults, then the reload flag. The service reads them in that
                    // order.
                    Parcel parcel = gamesService.createRequestParcel();
                    ParcelUtils.writeCallback(parcel, resultCallback);
                    parcel.writeString(id);
                    parcel.writeInt(timeSpan);
                    parcel.writeInt(collection);
                    parcel.writeInt(limit);
                    parcel.writeInt(reload);
                    gamesService.transactVoid(5020, parcel);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
                    return;
                }
            }
            default: {
                String id = this.leaderboardId;
                int timeSpan = this.span;
                int collection = this.leaderboardCollection;
                int limit = this.maxResults;
                int reload = this.forceReload ? 1 : 0;
                gamesclient.GamesClientImpl gamesClientImpl = (gamesclient.GamesClientImpl) client;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
                try {
                    IGamesService gamesService = (gamesclient.GamesServiceProxy) gamesClientImpl.getService();
                    gamesclient.ResultCallback resultCallback = new gamesclient.ResultCallback(gamesClientImpl, taskCompletionSource);
                    Parcel parcel = gamesService.createRequestParcel();
                    ParcelUtils.writeCallback(parcel, resultCallback);
                    parcel.writeString(id);
                    parcel.writeInt(timeSpan);
                    parcel.writeInt(collection);
                    parcel.writeInt(limit);
                    parcel.writeInt(reload);
                    // The layout is the same as in mode 0; only the transaction code differs.
                    gamesService.transactVoid(5019, parcel);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
                    return;
                }
            }
        }
    }
}
