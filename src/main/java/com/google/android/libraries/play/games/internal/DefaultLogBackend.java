/*
 * The shared instance is the delegate that DelegatingLogBackend.INSTANCE starts with.
 */
package com.google.android.libraries.play.games.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Default backend: writes enabled messages to java.util.logging, with no tags and no metadata.
 */
public final class DefaultLogBackend extends LogBackend {
    public static final DefaultLogBackend INSTANCE = new DefaultLogBackend();

    @Override
    public final void log(final String logMessage, final Level level, final boolean enable) {
        // With enable false the message is dropped outright, whatever its level.
        if (enable) {
            // Finds or creates the logger named play.games on each call instead of caching it, and
            // that logger's own level and handlers still decide what is written.
            Logger.getLogger("play.games").log(level, logMessage);
        }
    }

    @Override
    public final LogTags tags() {
        return LogTags.NONE;
    }

    @Override
    public final LogMetadata metadata() {
        return LogMetadata.NONE;
    }
}
