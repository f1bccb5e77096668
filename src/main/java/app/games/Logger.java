/*
 * Logs under one tag through a single RevealUnlockCall of kind 5 built from that tag. Each method
 * passes the message and its format arguments unchanged to the matching log method.
 */
package app.games;

/**
 * Logs under one tag through RevealUnlockCall's log methods (kind 5: the UID/PID prefix).
 */
public final class Logger {

    private final RevealUnlockCall log;

    public Logger(final String tag) {
        this.log = new RevealUnlockCall(tag, 5);
    }

    public void debug(final String message, final Object... args) {
        log.logDebug(message, args);
    }

    public void warn(final String message, final Object... args) {
        log.logWarning(message, args);
    }

    public void error(final String message, final Object... args) {
        log.logError(message, args);
    }

    /**
     * Keeps the exception alongside the logged message.
     */
    public void error(final Exception error, final String message, final Object... args) {
        log.logErrorWithException(error, message, args);
    }
}
