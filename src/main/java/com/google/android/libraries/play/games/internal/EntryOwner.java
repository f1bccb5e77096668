package com.google.android.libraries.play.games.internal;

/**
 * Owner of MapEntry entries; once immutable is set, checkMutable refuses every change.
 */
public class EntryOwner {
    public boolean immutable;

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }
}
