package com.google.android.libraries.play.games.internal;

import app.games.ImmutableList;
import app.games.ReverseSafeListIterator;
import androidx.emoji2.text.o_2;
import java.util.Set;

public final class j1 implements h1_2 {
    public static final int c;
    public final ImmutableList a;
    public final o_2 b;

    static {
        c = 0;
        p3.b("com/google/android/libraries/play/logging/ulex/UlexLoggerImpl");
    }

    public j1(ImmutableList listeners, o_2 scheduler) {
        this.a = listeners;
        this.b = scheduler;
    }

    @Override
    public final Object a(g1_2 request) {
        request.getClass();
        o_2 task = new o_2(2, this, request);
        k1_2 result = new k1_2();
        result.a = task;
        return result;
    }

    // Detaches all listeners of each registry and resets its dispatcher.
    @Override
    public final void zzb() {
        ReverseSafeListIterator cursor = this.a.listIterator(0);
        cursor.getClass();
        while (cursor.hasNext()) {
            ListenerRegistry registry = ((RegistryEntry) cursor.next()).registry;
            registry.handler.removeMessages(0);
            synchronized (registry.listeners) {
                for (RegistryListener listener : (Set<RegistryListener>) registry.listeners) {
                    registry.detach(listener);
                }
                registry.listeners.clear();
            }
            Dispatcher dispatcher = registry.dispatcher;
            synchronized (dispatcher) {
                DispatchTask task = dispatcher.task();
                DispatcherState state = DispatcherState.RESET;
                if (dispatcher.state != state) {
                    dispatcher.state = state;
                    dispatcher.lastChange = new StateChange();
                }
                dispatcher.unschedule(task);
                if (task.scheduledTime < 0L || task.timer.remaining() >= 0L) {
                    task.handler.obtainMessage(4, null).sendToTarget();
                }
            }
        }
    }
}
