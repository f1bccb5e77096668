package gamesclient;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.games.ModalRequest;
import app.games.ParcelUtils;

/**
 * The Games.API client as the score, player and snapshot calls see it: the calls it makes itself.
 */
public abstract class GamesClientImpl extends GmsClient {
    protected GamesClientImpl(final Context context) {
        super(context);
    }

    /** Submits a score of the signed-in player (transaction 5018); the task gets the submission. */
    public void submitScore(final TaskCompletionSource source, final String leaderboardId, final long score, final String scoreTag) {
        try {
            final GamesServiceProxy service = (GamesServiceProxy) getService();
            final Parcel parcel = service.createRequestParcel();
            ParcelUtils.writeCallback(parcel, new ResultCallback(this, source));
            parcel.writeString(leaderboardId);
            parcel.writeLong(score);
            parcel.writeString(scoreTag);
            service.transactVoid(5018, parcel);
        } catch (SecurityException e) {
            GamesStatusUtils.failWithSecurityException(source, e);
        }
    }

    /** Opens the named snapshot, as ModalRequest's write form does. */
    public void load(final TaskCompletionSource source, final String name, final int conflictPolicy, final boolean unused, final boolean createIfNotFound) throws RemoteException {
        new ModalRequest(name, createIfNotFound, conflictPolicy, 2).accept(this, source);
    }
}
