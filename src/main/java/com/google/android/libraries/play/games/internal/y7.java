package com.google.android.libraries.play.games.internal;

/**
 * Builder base: starts from a message's default instance (a) and, before the first write, copies
 * it to a new instance (b), so the default instance is never changed.
 */
public class y7 {
    public final d8 a;
    public d8 b;

    public y7(final d8 defaultInstance) {
        this.a = defaultInstance;
        this.b = defaultInstance;
    }

    public final d8 d() {
        if (this.b == this.a) {
            this.b = (d8) this.a.p(4, null);
        }
        return this.b;
    }
}
