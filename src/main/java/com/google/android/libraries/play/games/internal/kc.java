/*
 * A message that creates and registers its default instance when the class initialises. answer
 * returns that instance for request 6 and a fresh instance for request 4, the one
 * MessageBuilder.copyOnWrite uses.
 */
package com.google.android.libraries.play.games.internal;

/**
 * Message with one int field, set through setValue.
 */
public final class kc extends Message implements MessageOrBuilder {
    public static final kc DEFAULT_INSTANCE;
    public int value;

    @Override
    public final Object answer(final int method, final Message params) {
        switch (method) {
            case 1:
                // Request 1 reports initialised state as byte 1; numbers without a case, 2 and 3
                // among them, get null.
                return (byte) 1;
            case 4:
                return new kc();
            case 5:
                return new jc(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Writes into this instance directly; a builder must call copyOnWrite first so
     * DEFAULT_INSTANCE stays unchanged.
     */
    public final void setValue(final int value) {
        this.value = value;
    }

    static {
        kc defaultInstance = new kc();
        DEFAULT_INSTANCE = defaultInstance;
        Message.registerDefaultInstance(kc.class, defaultInstance);
    }
}
