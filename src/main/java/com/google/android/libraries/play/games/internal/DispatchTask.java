package com.google.android.libraries.play.games.internal;

import android.os.Handler;

/**
 * A dispatcher's task: when it is scheduled (-1 for never), its timer and the handler
 * that runs it.
 */
public final class DispatchTask {
    public long scheduledTime;
    public final Timer timer;
    public final Handler handler;

    public DispatchTask(final long scheduledTime, final Timer timer, final Handler handler) {
        this.scheduledTime = scheduledTime;
        this.timer = timer;
        this.handler = handler;
    }

    /**
     * remaining gives the milliseconds left of the current wait, negative when none runs.
     */
    public interface Timer {
        long remaining();
    }
}
