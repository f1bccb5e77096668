package androidx.fragment.app;

import app.games.ProgressCall;

import games.callbacks.ClientHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable for several small jobs, selected by kind; target is the object the job works on.
 * 7: sends the increments a ClientHolder batched, one increment per achievement.
 * 12: initializes the shortcuts of a com.google.android.gms.common.ShortcutHelper.
 */
public final class SwitchTask implements Runnable {

    public final int kind;
    public final Object target;

    public SwitchTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                final ClientHolder holder = (ClientHolder) target;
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
                ((com.google.android.gms.common.ShortcutHelper) target).initializeShortcuts();
                return;
        }
    }
}
