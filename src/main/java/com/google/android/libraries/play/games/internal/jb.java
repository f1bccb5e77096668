package com.google.android.libraries.play.games.internal;

public final class jb extends Message implements MessageOrBuilder {
    private static final jb zzg;
    private int zza = 0;
    private byte zzf = 2;
    private Object zze;

    // Answers the message runtime's requests; any other request stores whether the message counts as initialized.
    @Override
    public final Object answer(int method, Message params) {
        int i = method - 1;
        if (i == 0) {
            return this.zzf;
        }
        if (i == 2) {
            Object[] objects = {"", "", lb.class, hb.class};
            return new MessageInfo(zzg, "", objects);
        }
        if (i == 3) {
            return new jb();
        }
        if (i == 4) {
            return new y9(zzg);
        }
        if (i == 5) {
            return zzg;
        }
        this.zzf = params == null ? (byte) 0 : (byte) 1;
        return null;
    }

    static {
        jb defaultInstance = new jb();
        zzg = defaultInstance;
        Message.registerDefaultInstance(jb.class, defaultInstance);
    }
}
