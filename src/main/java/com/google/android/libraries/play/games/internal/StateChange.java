package com.google.android.libraries.play.games.internal;

/**
 * Record of a dispatcher's state change.
 */
public final class StateChange {
}
