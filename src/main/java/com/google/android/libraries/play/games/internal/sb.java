package com.google.android.libraries.play.games.internal;

public final class sb extends y7 {
    public sb(final Message defaultInstance) {
        super(defaultInstance);
    }
}
