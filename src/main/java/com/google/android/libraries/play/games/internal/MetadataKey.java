package com.google.android.libraries.play.games.internal;

/**
 * A log metadata key: its name, value type and two flags.
 */
public final class MetadataKey {
    public final String name;
    public final Class type;
    public final boolean c;
    public final boolean d;

    public MetadataKey(final String name, final Class type, final boolean first, final boolean second) {
        this.name = name;
        this.type = type;
        this.c = first;
        this.d = second;
    }
}
