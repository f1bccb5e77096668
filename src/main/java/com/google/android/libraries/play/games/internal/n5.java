package com.google.android.libraries.play.games.internal;

import java.util.logging.Level;

/**
 * Logging backend: a logs a message, b gives its tags and c its metadata.
 */
public abstract class n5 {
    public abstract void a(String logMessage, Level level, boolean enable);

    public abstract LogTags b();

    public abstract LogMetadata c();
}
