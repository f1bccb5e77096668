/*
 * Message type with an int, an Object field and a cached initialization byte, which answer both
 * reports and updates.
 */
package com.google.android.libraries.play.games.internal;

public final class jb extends Message implements MessageOrBuilder {
    private static final jb DEFAULT_INSTANCE;
    private int zza = 0;
    /**
     * Starts at 2, outside the 0 and 1 that answer stores, so request 1 returns 2 until a store
     * happens.
     */
    private byte initialized = 2;
    private Object zze;

    // Answers the message runtime's requests; any other request stores whether the message counts as initialized.
    @Override
    public final Object answer(int method, Message params) {
        int i = method - 1;
        if (i == 0) {
            return this.initialized;
        }
        if (i == 2) {
            Object[] objects = {"", "", lb.class, hb.class};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (i == 3) {
            return new jb();
        }
        if (i == 4) {
            return new y9(DEFAULT_INSTANCE);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        // For example, request 2 with null params stores 0, so a later request 1 returns 0.
        this.initialized = params == null ? (byte) 0 : (byte) 1;
        return null;
    }

    static {
        jb defaultInstance = new jb();
        DEFAULT_INSTANCE = defaultInstance;
        Message.registerDefaultInstance(jb.class, defaultInstance);
    }
}
