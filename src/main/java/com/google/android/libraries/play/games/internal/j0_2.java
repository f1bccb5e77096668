/*
 * Message type with a string, a repeated field, a long and two ints. answer works from one
 * registered default instance, and its field table holds five empty string entries followed by
 * c_2.i.
 */
package com.google.android.libraries.play.games.internal;

public final class j0_2 extends Message implements MessageOrBuilder {
    private static final j0_2 DEFAULT_INSTANCE;
    private int zza;
    private int zzh;
    private String zze = "";
    /**
     * Starts as the shared EmptyRepeatedField.INSTANCE, so every new message holds that same
     * object for this field until the field is replaced.
     */
    private RepeatedField zzf = EmptyRepeatedField.INSTANCE;
    private long zzg;

    // Answers the message runtime's requests: initialization state, field info, new instance, builder or default instance.
    @Override
    public final Object answer(int method, Message params) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = {"", "", "", "", "", c_2.i};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (i == 3) {
            return new j0_2();
        }
        if (i == 4) {
            return new e_2(DEFAULT_INSTANCE);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        j0_2 defaultInstance = new j0_2();
        DEFAULT_INSTANCE = defaultInstance;
        Message.registerDefaultInstance(j0_2.class, defaultInstance);
    }
}
