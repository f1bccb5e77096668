package com.google.android.libraries.play.games.internal;

/**
 * Type of a message field.
 */
public final class p7 {
}
