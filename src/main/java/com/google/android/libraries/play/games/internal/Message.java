package com.google.android.libraries.play.games.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the message classes. answer answers the runtime's requests by number: 1 initialised state,
 * 3 info record, 4 new instance, 5 builder, 6 default instance.
 */
public abstract class Message {
    public static final Map<Class, Message> defaults = new ConcurrentHashMap<>();

    public abstract Object answer(int method, Message params);

    /**
     * Registers the default instance of a message class.
     */
    public static void registerDefaultInstance(final Class type, final Message defaultInstance) {
        defaults.put(type, defaultInstance);
    }
}
