package com.google.android.libraries.play.games.internal;

/**
 * Marks a message or builder whose fields are read through its info record.
 */
public interface MessageOrBuilder {
}
