package com.google.android.libraries.play.games.internal;

/**
 * Message with one int field, set through x.
 */
public final class kc extends Message implements MessageOrBuilder {
    public static final kc a;
    public int b;

    @Override
    public final Object answer(final int method, final Message params) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new kc();
            case 5:
                return new jc(a);
            case 6:
                return a;
            default:
                return null;
        }
    }

    public final void x(final int value) {
        this.b = value;
    }

    static {
        kc defaultInstance = new kc();
        a = defaultInstance;
        Message.registerDefaultInstance(kc.class, defaultInstance);
    }
}
