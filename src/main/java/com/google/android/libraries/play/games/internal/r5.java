package com.google.android.libraries.play.games.internal;

/**
 * Tags of a log backend; a holds none.
 */
public final class r5 {
    public static final r5 a = new r5();
}
