package com.google.android.libraries.play.games.internal;

/**
 * A named numeric id.
 */
public final class md {
    public final String a;
    public final int b;

    public md(final String name, final int number) {
        this.a = name;
        this.b = number;
    }
}
