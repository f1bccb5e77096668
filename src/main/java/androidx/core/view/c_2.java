package androidx.core.view;

import android.util.Log;

/**
 * Static log helpers.
 */
public final class c_2 {

    private static final String TAG = "c_2";

    private c_2() {
    }

    public static void f(final String msg) {
        Log.w(TAG, msg);
    }

    public static void l(final String msg) {
        Log.e(TAG, msg);
    }
}
