package androidx.fragment.app;

import app.games.ProgressCall;

import games.callbacks.ClientHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable for several small jobs, selected by kind; b is the object the job works on.
 * 7: sends the increments a ClientHolder batched, one increment per achievement.
 * 12: initializes the shortcuts of a com.google.android.gms.common.ShortcutHelper.
 */
public final class e_2 implements Runnable {

    public final int a;
    public final Object b;

    public e_2(final int kind, final Object b) {
        this.a = kind;
        this.b = b;
    }

    @Override
    public void run() {
        switch (a) {
            case 7:
                final ClientHolder holder = (ClientHolder) b;
                final HashMap<String, AtomicInteger> pending;
                synchronized (holder.lock) {
                    pending = new HashMap<>(holder.pendingIncrements);
                    holder.pendingIncrements.clear();
                    holder.flushScheduled = false;
                }
                for (final Map.Entry<String, AtomicInteger> entry : pending.entrySet()) {
                    new ProgressCall(entry.getKey(), entry.getValue().get(), 3).accept(holder.client, null);
                }
                return;
            default:
                ((com.google.android.gms.common.ShortcutHelper) b).initializeShortcuts();
                return;
        }
    }
}
