/*
 * Handles requests for a list of registry entries. submit only wraps a request in a PendingRequest
 * that holds a new task. detachAll visits the registries in list order: it drops their queued
 * what-0 handler messages, empties their listener sets under each set's lock, and resets their
 * dispatchers under each dispatcher's lock.
 */
package com.google.android.libraries.play.games.internal;

import app.games.ImmutableList;
import app.games.ReverseSafeListIterator;
import androidx.emoji2.text.SwitchCall;
import java.util.Set;

public final class RequestLoggerImpl implements RequestLogger {
    public static final int c;
    public final ImmutableList entries;
    public final SwitchCall scheduler;

    static {
        c = 0;
        // The returned logger is discarded; the call only finds or creates the logger under the
        // dotted class name.
        LoggerLookup.forClassPath("com/google/android/libraries/play/logging/ulex/UlexLoggerImpl");
    }

    public RequestLoggerImpl(ImmutableList entries, SwitchCall scheduler) {
        this.entries = entries;
        this.scheduler = scheduler;
    }

    @Override
    public final Object submit(LogRequest request) {
        // getClass makes a null request throw NullPointerException before any task is built.
        request.getClass();
        // The task goes into the returned PendingRequest; this logger keeps no reference to it.
        SwitchCall task = new SwitchCall(2, this, request);
        PendingRequest result = new PendingRequest();
        result.task = task;
        return result;
    }

    // Detaches all listeners of each registry and resets its dispatcher.
    @Override
    public final void detachAll() {
        ReverseSafeListIterator cursor = this.entries.listIterator(0);
        cursor.getClass();
        while (cursor.hasNext()) {
            ListenerRegistry registry = ((RegistryEntry) cursor.next()).registry;
            // Queued messages with what 0 are dropped before the listeners are detached.
            registry.handler.removeMessages(0);
            synchronized (registry.listeners) {
                for (RegistryListener listener : (Set<RegistryListener>) registry.listeners) {
                    // detach clears only links still pointing at this registry; a listener linked
                    // elsewhere keeps its link, though clear still removes it from this set.
                    registry.detach(listener);
                }
                registry.listeners.clear();
            }
            Dispatcher dispatcher = registry.dispatcher;
            synchronized (dispatcher) {
                DispatchTask task = dispatcher.task();
                DispatcherState state = DispatcherState.RESET;
                // A StateChange is recorded only on a real transition, so an already RESET
                // dispatcher keeps its last change.
                if (dispatcher.state != state) {
                    dispatcher.state = state;
                    dispatcher.lastChange = new StateChange();
                }
                dispatcher.unschedule(task);
                // unschedule has just set scheduledTime to -1, so the first test holds, remaining
                // is not called and message 4 goes to the task's handler.
                if (task.scheduledTime < 0L || task.timer.remaining() >= 0L) {
                    task.handler.obtainMessage(4, null).sendToTarget();
                }
            }
        }
    }
}
