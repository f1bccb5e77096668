package com.google.android.libraries.play.games.internal;

/**
 * An int setting of a counter.
 */
public final class CounterSetting {
    public final int value;

    public CounterSetting(final int value) {
        this.value = value;
    }
}
