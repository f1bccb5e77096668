package com.google.android.libraries.play.games.internal;

/** One step of an asset pack extraction; a is the id of the session it belongs to. */
public abstract class u5 {

    public final int a;

    protected u5(final int a) {
        this.a = a;
    }
}
