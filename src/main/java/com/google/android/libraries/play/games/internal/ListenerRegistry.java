package com.google.android.libraries.play.games.internal;

import android.os.Handler;
import java.util.HashSet;
import java.util.Set;

/**
 * Listener registry: its listeners, the handler that delivers to them and its
 * dispatcher.
 */
public final class ListenerRegistry {
    public final Dispatcher dispatcher;
    public final Set listeners = new HashSet();
    public final Handler handler;

    public ListenerRegistry(final Dispatcher dispatcher, final Handler handler) {
        this.dispatcher = dispatcher;
        this.handler = handler;
    }

    /**
     * Detaches a listener; the caller clears listeners.
     */
    public final void detach(final RegistryListener listener) {
        if (listener.registry == this) {
            listener.registry = null;
        }
    }
}
