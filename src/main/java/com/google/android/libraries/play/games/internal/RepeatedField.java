package com.google.android.libraries.play.games.internal;

/**
 * A repeated field's values.
 */
public interface RepeatedField {
}
