package com.google.android.libraries.play.games.internal;

/**
 * A log metadata key: its name, value type and two flags.
 */
public final class a4 {
    public final String a;
    public final Class b;
    public final boolean c;
    public final boolean d;

    public a4(final String name, final Class type, final boolean first, final boolean second) {
        this.a = name;
        this.b = type;
        this.c = first;
        this.d = second;
    }
}
