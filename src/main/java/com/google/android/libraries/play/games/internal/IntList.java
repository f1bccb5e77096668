package com.google.android.libraries.play.games.internal;

/**
 * A repeated field's values, as MouseActionList reads them.
 */
public interface IntList {
}
