package com.google.android.libraries.play.games.internal;

/**
 * Dispatcher of a registry: its state (i), the record of its last state change (j) and its task.
 */
public final class r1 {
    public final i2 task;
    public n2 i;
    public b2_2 j;

    public r1(final i2 task, final n2 state) {
        this.task = task;
        this.i = state;
    }

    public final i2 a() {
        return this.task;
    }

    /**
     * Resets the task: it is no longer scheduled.
     */
    public final void b(final i2 task) {
        task.t = -1L;
    }
}
