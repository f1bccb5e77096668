package com.google.android.libraries.play.games.internal;

import android.os.Handler;
import java.util.HashSet;
import java.util.Set;

/**
 * Listener registry: its listeners (b), the handler that delivers to them (d) and its
 * dispatcher (a).
 */
public final class w1_2 {
    public final Dispatcher a;
    public final Set b = new HashSet();
    public final Handler d;

    public w1_2(final Dispatcher dispatcher, final Handler handler) {
        this.a = dispatcher;
        this.d = handler;
    }

    /**
     * Detaches a listener; the caller clears b.
     */
    public final void a(final y1_2 listener) {
        if (listener.a == this) {
            listener.a = null;
        }
    }
}
