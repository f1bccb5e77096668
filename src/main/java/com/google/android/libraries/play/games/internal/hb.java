package com.google.android.libraries.play.games.internal;

/**
 * A member type of jb's one-of field.
 */
public final class hb {
}
