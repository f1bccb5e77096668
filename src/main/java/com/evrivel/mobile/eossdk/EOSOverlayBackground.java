/*
 * A half-transparent black view that darkens what lies behind an overlay browser; it starts hidden
 * and only showBackground makes it visible.
 */
package com.evrivel.mobile.eossdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * The darkened backdrop behind an overlay browser.
 */
public final class EOSOverlayBackground extends View {

    public EOSOverlayBackground(final Context context) {
        super(context);
        // Alpha 128 of 255 gives about half opacity.
        setBackgroundColor(Color.argb(128, 0, 0, 0));
        setVisibility(GONE);
    }

    public void showBackground() {
        setVisibility(VISIBLE);
    }
}
