package app.games;

import android.util.Log;

/**
 * Debug log of the games client.
 */
public final class GamesLog {
    private GamesLog() {
    }

    public static void log(final String tag, final String message) {
        Log.d(tag, message);
    }
}
