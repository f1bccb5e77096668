package com.google.android.libraries.play.games.internal;

public final class e_2 extends y7 {
    public e_2(final Message defaultInstance) {
        super(defaultInstance);
    }
}
