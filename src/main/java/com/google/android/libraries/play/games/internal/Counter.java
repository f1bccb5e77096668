package com.google.android.libraries.play.games.internal;

/**
 * A counter that can be reset.
 */
public abstract class Counter {
    public abstract void reset();
}
