package com.google.android.libraries.play.games.internal;

public final class ie extends Message implements MessageOrBuilder {
    private static final ie zzi;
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
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = {"", "", "", "", ""};
            return new MessageInfo(zzi, "", objects);
        }
        if (i == 3) {
            return new ie();
        }
        if (i == 4) {
            return new de(zzi);
        }
        if (i == 5) {
            return zzi;
        }
        return null;
    }

    static {
        ie defaultInstance = new ie();
        zzi = defaultInstance;
        Message.registerDefaultInstance(ie.class, defaultInstance);
    }
}
