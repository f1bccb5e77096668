package com.google.android.libraries.play.games.internal;

/**
 * Value checks named in the field objects of j0_2 and ja.
 */
public final class c_2 {
    public static final c_2 i = new c_2();
    public static final c_2 u = new c_2();
}
