package androidx.core.view;

import android.util.Log;

/**
 * Static log helpers. They log and return: a collection that overflows gets 0 from its size
 * helper and then fails on the array it cannot grow, and the fake age-signals factory leaves an
 * unknown scenario unconfigured.
 */
public final class LogHelper {

    private static final String TAG = "LogHelper";

    private LogHelper() {
    }

    public static void unexpectedValue() {
        Log.e(TAG, "unexpected value");
    }

    public static void warn(final String msg) {
        Log.w(TAG, msg);
    }

    public static void error(final String msg) {
        Log.e(TAG, msg);
    }

    public static void nullArgument(final String msg) {
        Log.e(TAG, msg);
    }
}
