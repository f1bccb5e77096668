package com.google.android.libraries.play.games.internal;

/**
 * A counter that a resets.
 */
public abstract class e4 {
    public abstract void a();
}
