package com.google.android.libraries.play.games.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Default backend: writes enabled messages to java.util.logging, with no tags and no metadata.
 */
public final class o5 extends n5 {
    public static final o5 a = new o5();

    @Override
    public final void a(final String logMessage, final Level level, final boolean enable) {
        if (enable) {
            Logger.getLogger("play.games").log(level, logMessage);
        }
    }

    @Override
    public final LogTags b() {
        return LogTags.NONE;
    }

    @Override
    public final LogMetadata c() {
        return LogMetadata.NONE;
    }
}
