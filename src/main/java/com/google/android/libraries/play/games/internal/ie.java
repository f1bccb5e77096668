/*
 * Message type with four boolean fields and an int, served by answer from one registered default
 * instance, with a de returned for request 5.
 */
package com.google.android.libraries.play.games.internal;

public final class ie extends Message implements MessageOrBuilder {
    private static final ie DEFAULT_INSTANCE;
    private int zza;
    private boolean zze;
    private boolean zzf;
    private boolean zzg;
    private boolean zzh;

    // Answers the message runtime's requests: initialization state, field info, new instance, builder or default instance.
    @Override
    public final Object answer(int method, Message params) {
        int i = method - 1;
        if (i == 0) {
            // Request 1 returns a constant 1, so this type never records an initialization state,
            // unlike jb, which keeps one in a field.
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = {"", "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (i == 3) {
            return new ie();
        }
        if (i == 4) {
            return new de(DEFAULT_INSTANCE);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        ie defaultInstance = new ie();
        DEFAULT_INSTANCE = defaultInstance;
        Message.registerDefaultInstance(ie.class, defaultInstance);
    }
}
