/*
 * Fetches an Intent for a player. execute wraps a fresh copy in a read call under method key 6713.
 * accept copies the player into a PlayerEntity, sends it as transaction 15503, reads the Intent
 * from the reply and sets it as the task result.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PlayerIntentCall implements RemoteCall, CallDescriptor {
    public final Player player;

    public PlayerIntentCall(Player player) {
        this.player = player;
    }

    @Override
    public final Task execute(GoogleApi googleApi) {
        return googleApi.doRead(TaskApiCall.builder().run(new PlayerIntentCall(this.player)).setMethodKey(6713).build());
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        Player player = this.player;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        gamesclient.GamesClientImpl gamesClientImpl = (gamesclient.GamesClientImpl) client;
        // Converts the Player into a concrete parcelable entity before it is written.
        PlayerEntity playerEntity = new PlayerEntity(player);
        IGamesService gamesService = (gamesclient.GamesServiceProxy) gamesClientImpl.getService();
        Parcel parcel = gamesService.createRequestParcel();
        ParcelUtils.writeParcelable(parcel, playerEntity);
        Parcel reply = gamesService.transactAndRead(15503, parcel);
        Intent intent = (Intent) ParcelUtils.readParcelable(reply, Intent.CREATOR);
        // The reply is recycled once the Intent has been read out of it.
        reply.recycle();
        // Lets the Intent's extras unparcel PlayerEntity objects using the class loader that
        // defines that class.
        intent.setExtrasClassLoader(PlayerEntity.class.getClassLoader());
        taskCompletionSource.setResult(intent);
    }
}
