package com.google.android.libraries.play.games.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the message classes. p answers the runtime's requests by number: 1 initialised state,
 * 3 info record, 4 new instance, 5 builder, 6 default instance.
 */
public abstract class d8 {
    public static final Map<Class, d8> defaults = new ConcurrentHashMap<>();

    public abstract Object p(int method, d8 params);

    /**
     * Registers the default instance of a message class.
     */
    public static void i(final Class type, final d8 defaultInstance) {
        defaults.put(type, defaultInstance);
    }
}
