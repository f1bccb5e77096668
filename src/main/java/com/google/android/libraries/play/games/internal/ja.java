/*
 * Message type with an int set to 0 and an Object field. answer works from one registered default
 * instance and returns a y9 for request 5.
 */
package com.google.android.libraries.play.games.internal;

public final class ja extends Message implements MessageOrBuilder {
    private static final ja DEFAULT_INSTANCE;
    private int zza = 0;
    /**
     * Declared as Object, so only the value stored here fixes its runtime type, and it stays null
     * until something is stored.
     */
    private Object zze;

    // Answers the message runtime's requests: initialization state, field info, new instance, builder or default instance.
    @Override
    public final Object answer(int method, Message params) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = {"", "", c_2.u};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (i == 3) {
            return new ja();
        }
        if (i == 4) {
            return new y9(DEFAULT_INSTANCE);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        ja defaultInstance = new ja();
        DEFAULT_INSTANCE = defaultInstance;
        Message.registerDefaultInstance(ja.class, defaultInstance);
    }
}
