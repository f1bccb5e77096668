package com.google.android.libraries.play.games.internal;

/**
 * The shared empty repeated field.
 */
public final class EmptyRepeatedField implements RepeatedField {
    public static final EmptyRepeatedField INSTANCE = new EmptyRepeatedField();
}
