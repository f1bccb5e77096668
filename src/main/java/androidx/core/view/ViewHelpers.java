package androidx.core.view;

import android.view.View;

/**
 * View helpers.
 */
public final class ViewHelpers {

    private ViewHelpers() {
    }

    /** Sets the view's z value, which orders it among overlapping views. */
    public static void setZ(final View view, final float z) {
        view.setZ(z);
    }
}
