/*
 * Message type with three int fields and nine string fields, each string starting empty. The
 * static block builds one default instance, keeps it in DEFAULT_INSTANCE and registers it with
 * Message, and answer returns that instance or uses it for the field table and the sb.
 */
package com.google.android.libraries.play.games.internal;

public final class ic extends Message implements MessageOrBuilder {
    private static final ic DEFAULT_INSTANCE;
    private int zza;
    private int zzk;
    private int zzm;
    private String zze = "";
    private String zzf = "";
    private String zzg = "";
    private String zzh = "";
    private String zzi = "";
    private String zzj = "";
    private String zzl = "";
    private String zzn = "";
    private String zzo = "";

    // Answers the message runtime's requests: initialization state, field info, new instance, builder or default instance.
    @Override
    public final Object answer(int method, Message params) {
        // The request number is shifted down by one, so request 3 gives i == 2 and builds the
        // field table, while request 2 or any number above 6 falls through to null.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = {"", "", "", "", "", "", "", cc.h, "", "", cc.g, "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (i == 3) {
            return new ic();
        }
        if (i == 4) {
            return new sb(DEFAULT_INSTANCE);
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        ic defaultInstance = new ic();
        DEFAULT_INSTANCE = defaultInstance;
        Message.registerDefaultInstance(ic.class, defaultInstance);
    }
}
