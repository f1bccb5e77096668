package com.evrivel.mobile.eossdk;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page of an overlay browser. Scripts are enabled, the user agent carries the identifier that
 * the native SDK set, a transparent page shows the darkened background behind it, and the owner's
 * loading bar is hidden once a page has loaded.
 */
public final class EOSOverlayWebView extends WebView {

    public EOSOverlayWebView(final Context context, final EOSOverlayBrowser owner) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + EOSSDK.EOSUserAgent);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                if (owner.loadingBar != null) {
                    owner.loadingBar.setVisibility(GONE);
                }
            }
        });
    }

    /** A hidden page is paused, so its timers and media stop behind the game. */
    public boolean SetDisplaySettings(final EOSOverlayWebviewDisplaySettings settings) {
        if (settings.bIsVisible) {
            onResume();
        } else {
            onPause();
        }
        return true;
    }
}
