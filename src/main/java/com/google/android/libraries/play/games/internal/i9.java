package com.google.android.libraries.play.games.internal;

/**
 * Owner of j9 entries; once a is set, f refuses every change.
 */
public class i9 {
    public boolean a;

    public final void f() {
        if (this.a) {
            throw new UnsupportedOperationException();
        }
    }
}
