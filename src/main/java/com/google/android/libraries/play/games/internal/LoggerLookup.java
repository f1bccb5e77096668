package com.google.android.libraries.play.games.internal;

import java.util.logging.Logger;

/**
 * Looks up the logger of a class given by its class-path name.
 */
public final class LoggerLookup {
    private LoggerLookup() {
    }

    public static Logger forClassPath(final String classPath) {
        return Logger.getLogger(classPath.replace('/', '.'));
    }
}
