package com.google.android.libraries.play.games.internal;

/**
 * Metadata of a log backend; NONE holds none.
 */
public final class LogMetadata {
    public static final LogMetadata NONE = new LogMetadata();
}
