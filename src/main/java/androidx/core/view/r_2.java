package androidx.core.view;

import android.view.View;

/**
 * View helpers.
 */
public final class r_2 {

    private r_2() {
    }

    /** Sets the view's z value, which orders it among overlapping views. */
    public static void h(final View view, final float z) {
        view.setZ(z);
    }
}
