package com.google.android.libraries.play.games.internal;

/**
 * Dispatcher of a registry: its state, the record of its last state change and its task.
 */
public final class Dispatcher {
    public final DispatchTask task;
    public DispatcherState state;
    public StateChange lastChange;

    public Dispatcher(final DispatchTask task, final DispatcherState state) {
        this.task = task;
        this.state = state;
    }

    public final DispatchTask task() {
        return this.task;
    }

    /**
     * Resets the task: it is no longer scheduled.
     */
    public final void unschedule(final DispatchTask task) {
        task.scheduledTime = -1L;
    }
}
