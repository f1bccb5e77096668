package com.google.android.libraries.play.games.internal;

/**
 * A repeated field's values, as j8 reads them.
 */
public interface h8 {
}
