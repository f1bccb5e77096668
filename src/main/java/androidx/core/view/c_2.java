package androidx.core.view;

import android.util.Log;

/**
 * Static log helpers. They log and return: a collection that overflows gets 0 from its size
 * helper and then fails on the array it cannot grow, and the fake age-signals factory leaves an
 * unknown scenario unconfigured.
 */
public final class c_2 {

    private static final String TAG = "c_2";

    private c_2() {
    }

    public static void b() {
        Log.e(TAG, "unexpected value");
    }

    public static void f(final String msg) {
        Log.w(TAG, msg);
    }

    public static void l(final String msg) {
        Log.e(TAG, msg);
    }

    public static void p(final String msg) {
        Log.e(TAG, msg);
    }
}
