package com.google.android.libraries.play.games.internal;

/**
 * A listener; a is the registry it is attached to, null once detached.
 */
public class y1_2 {
    public w1_2 a;
}
