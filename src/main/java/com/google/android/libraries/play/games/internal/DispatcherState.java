package com.google.android.libraries.play.games.internal;

/**
 * A dispatcher state; RESET is the reset state.
 */
public final class DispatcherState {
    public static final DispatcherState RESET = new DispatcherState();
}
