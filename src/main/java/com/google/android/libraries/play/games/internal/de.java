package com.google.android.libraries.play.games.internal;

public final class de extends y7 {
    public de(final Message defaultInstance) {
        super(defaultInstance);
    }
}
