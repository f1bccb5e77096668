package com.google.android.libraries.play.games.internal;

/**
 * An entry of a logger's list: its listener registry.
 */
public final class i1_2 {
    public final w1_2 a;

    public i1_2(final w1_2 registry) {
        this.a = registry;
    }
}
