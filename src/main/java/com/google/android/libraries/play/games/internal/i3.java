package com.google.android.libraries.play.games.internal;

/**
 * An int setting of a counter.
 */
public final class i3 {
    public final int a;

    public i3(final int value) {
        this.a = value;
    }
}
