package com.google.android.libraries.play.games.internal;

/**
 * A dispatcher state; a is the reset state.
 */
public final class n2 {
    public static final n2 a = new n2();
}
