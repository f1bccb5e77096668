/*
 * Carries one script request and, when run, hands the script to the overlay's page together with
 * an EvaluateJsResultCallback that keeps the request id and whether a result is wanted.
 */
package com.evrivel.mobile.eossdk;

/**
 * One evaluation of EOSOverlayEvaluatorJS; its output goes to EvaluateJsResultCallback.
 */
public final class EvaluateJsRunnable implements Runnable {

    public final EOSOverlayEvaluatorJS evaluator;
    public final long requestId;
    public final boolean wantsResult;
    public final String script;

    public EvaluateJsRunnable(final EOSOverlayEvaluatorJS evaluator, final long requestId, final boolean wantsResult, final String script) {
        this.evaluator = evaluator;
        this.requestId = requestId;
        this.wantsResult = wantsResult;
        this.script = script;
    }

    @Override
    public void run() {
        // evaluateJavascript returns at once; the callback gets the script's value later as a
        // JSON-encoded string.
        evaluator.webView.evaluateJavascript(script, new EvaluateJsResultCallback(this, requestId, wantsResult));
    }
}
