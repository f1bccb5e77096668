package com.google.android.libraries.play.games.internal;

/**
 * Info record of a message: its default instance, field info and field objects.
 */
public final class f9 {
    public final Message a;
    public final String b;
    public final Object[] c;

    public f9(final Message defaultInstance, final String info, final Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
    }
}
