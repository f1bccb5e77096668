package games.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Increments waiting to be sent together: ProgressCall type 5 adds to them and schedules one
 * flush (androidx.fragment.app.SwitchTask kind 7) a second later.
 */
public final class ClientHolder {
    public final GamesClientImpl client;
    public final Object lock = new Object();
    public boolean flushScheduled;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap pendingIncrements = new HashMap();

    public ClientHolder(final GamesClientImpl client) {
        this.client = client;
    }
}
