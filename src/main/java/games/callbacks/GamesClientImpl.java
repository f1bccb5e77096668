package games.callbacks;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.games.GamesOptions;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.games.GamesServiceProxy;
import app.games.ProgressCall;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The Games.API client: its service proxy, its settings (kept up to date by its activity
 * listener), its call counter and the holder of its batched increments.
 */
public final class GamesClientImpl extends gamesclient.GamesClientImpl {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesService";

    public final ActivityListener activityListener;
    public final ActivityListener settingsHolder;
    public final CallTracker callTracker = new CallTracker();
    public final androidx.emoji2.text.SwitchCall incrementHolder;

    public GamesClientImpl(final Context context, final Looper looper, final ClientSettings clientSettings, final GamesOptions options, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener onConnectionFailedListener) {
        super(context);
        this.activityListener = new ActivityListener(new app.games.ClientSettings(clientSettings.packageName));
        this.settingsHolder = activityListener;
        this.incrementHolder = new androidx.emoji2.text.SwitchCall(9, new AtomicReference(), this);
    }

    @Override
    protected Object createServiceInterface(final IBinder binder) {
        return new GamesServiceProxy(binder, DESCRIPTOR, 0);
    }

    /** Sets the achievement's steps, as setSteps does. */
    public void updateAchievementSteps(final TaskCompletionSource source, final String achievementId, final int steps, final boolean unused1, final boolean unused2) {
        new ProgressCall(achievementId, steps, 2).accept(this, source);
    }
}
