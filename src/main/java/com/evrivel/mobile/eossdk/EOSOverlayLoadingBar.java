package com.evrivel.mobile.eossdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * A bar along the top of an overlay page while it loads; a child of the page, so it stays above it.
 */
public final class EOSOverlayLoadingBar extends ProgressBar {

    public EOSOverlayLoadingBar(final Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void showLoadingBar() {
        setVisibility(VISIBLE);
    }
}
