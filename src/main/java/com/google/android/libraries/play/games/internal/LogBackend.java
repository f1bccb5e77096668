package com.google.android.libraries.play.games.internal;

import java.util.logging.Level;

/**
 * Logging backend: log writes a message, tags gives its tags and metadata its metadata.
 */
public abstract class LogBackend {
    public abstract void log(String logMessage, Level level, boolean enable);

    public abstract LogTags tags();

    public abstract LogMetadata metadata();
}
