package com.google.android.gms.common.internal;

import android.os.Looper;

import java.util.Objects;

/**
 * Stand-in for the client framework's precondition helpers (play-services-basement, renamed here).
 */
public final class i0_2 {
    private i0_2() {
    }

    public static void b(final boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }

    public static void d(final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static Object f(final Object reference) {
        return Objects.requireNonNull(reference, "null reference");
    }

    public static void h(final String message, final boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean j(final Object a, final Object b) {
        return Objects.equals(a, b);
    }
}
