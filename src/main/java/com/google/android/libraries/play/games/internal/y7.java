package com.google.android.libraries.play.games.internal;

/**
 * Builder base: starts from a message's default instance (a) and, before the first write, copies
 * it to a new instance (b), so the default instance is never changed.
 */
public class y7 {
    public final Message a;
    public Message b;

    public y7(final Message defaultInstance) {
        this.a = defaultInstance;
        this.b = defaultInstance;
    }

    public final Message d() {
        if (this.b == this.a) {
            this.b = (Message) this.a.answer(4, null);
        }
        return this.b;
    }
}
