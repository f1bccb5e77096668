package com.google.android.libraries.play.games.internal;

public final class sb extends y7 {
    public sb(final d8 defaultInstance) {
        super(defaultInstance);
    }
}
