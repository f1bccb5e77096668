package app.games;

import android.util.Log;

import java.util.Locale;

/**
 * Logs under one tag; the message is formatted with the arguments only when the level is on.
 */
public final class Logger {

    private final String tag;

    public Logger(final String tag) {
        this.tag = tag;
    }

    public void debug(final String message, final Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, format(message, args));
        }
    }

    public void warn(final String message, final Object... args) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, format(message, args));
        }
    }

    public void error(final String message, final Object... args) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, format(message, args));
        }
    }

    public void error(final Throwable error, final String message, final Object... args) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, format(message, args), error);
        }
    }

    private static String format(final String message, final Object... args) {
        return args.length == 0 ? message : String.format(Locale.US, message, args);
    }
}
