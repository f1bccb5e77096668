/*
 * Binds one overlay's id to its page so scripts can run there; Evaluate wraps each request in an
 * EvaluateJsRunnable and runs it at once on the calling thread.
 */
package com.evrivel.mobile.eossdk;

import android.webkit.WebView;

/**
 * Runs scripts in one overlay's page; EvaluateJsResultCallback hands each result back.
 */
public final class EOSOverlayEvaluatorJS {

    public final EOSOverlayId overlayId;
    public final WebView webView;

    public EOSOverlayEvaluatorJS(final EOSOverlayId overlayId, final WebView webView) {
        this.overlayId = overlayId;
        this.webView = webView;
    }

    /**
     * Always returns true once the script is handed over; the output comes later through
     * EvaluateJsResultCallback.
     */
    public boolean Evaluate(final long requestId, final boolean bWantsResult, final String script) {
        new EvaluateJsRunnable(this, requestId, bWantsResult, script).run();
        return true;
    }
}
