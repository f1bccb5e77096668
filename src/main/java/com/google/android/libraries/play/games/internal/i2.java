package com.google.android.libraries.play.games.internal;

import android.os.Handler;

/**
 * A dispatcher's task: when it is scheduled (t, -1 for never), its timer (c) and the handler
 * that runs it (d).
 */
public final class i2 {
    public long t;
    public final Timer c;
    public final Handler d;

    public i2(final long t, final Timer timer, final Handler handler) {
        this.t = t;
        this.c = timer;
        this.d = handler;
    }

    /**
     * b gives the milliseconds left of the current wait, negative when none runs.
     */
    public interface Timer {
        long b();
    }
}
