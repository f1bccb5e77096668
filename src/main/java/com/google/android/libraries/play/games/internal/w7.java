package com.google.android.libraries.play.games.internal;

/**
 * Metadata of a log backend; a holds none.
 */
public final class w7 {
    public static final w7 a = new w7();
}
