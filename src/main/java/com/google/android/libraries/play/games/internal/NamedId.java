/*
 * Pairs a name with an int number; both are final and set once by the constructor.
 */
package com.google.android.libraries.play.games.internal;

/**
 * A named numeric id.
 */
public final class NamedId {
    public final String name;
    public final int number;

    public NamedId(final String name, final int number) {
        this.name = name;
        this.number = number;
    }
}
