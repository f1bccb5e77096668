package com.evrivel.mobile.eossdk;

/**
 * One evaluation of EOSOverlayEvaluatorJS; its output goes to EvaluateJsResultCallback.
 */
public final class EOSOverlayEvaluatorJS$2 implements Runnable {

    public final EOSOverlayEvaluatorJS this$0;
    public final long requestId;
    public final boolean wantsResult;
    public final String script;

    public EOSOverlayEvaluatorJS$2(final EOSOverlayEvaluatorJS evaluator, final long requestId, final boolean wantsResult, final String script) {
        this$0 = evaluator;
        this.requestId = requestId;
        this.wantsResult = wantsResult;
        this.script = script;
    }

    @Override
    public void run() {
        this$0.webView.evaluateJavascript(script, new EvaluateJsResultCallback(this, requestId, wantsResult));
    }
}
