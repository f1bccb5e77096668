/*
 * Receives the output of one script evaluation and logs it, with the request id, at very-verbose
 * level with the output redacted. Only when the evaluation asked for a result does it forward the
 * raw output to EOSOverlay, keyed by the overlay's instance id and browser id.
 */
package com.evrivel.mobile.eossdk;

import android.webkit.ValueCallback;

public final class EvaluateJsResultCallback implements ValueCallback
{
	public final EvaluateJsRunnable owner;
	public final long requestId;
	public final boolean wantsResult;

	public EvaluateJsResultCallback(final EvaluateJsRunnable owner, final long requestId, final boolean wantsResult)
	{
		this.owner = owner;
		this.requestId = requestId;
		this.wantsResult = wantsResult;
	}

	@Override
	public void onReceiveValue(Object result)
	{
		// The value must be a String or null; any other type fails the cast.
		final String evalOutput = (String) result;
		final EOSLogger Overlay = EOSLog.OverlayInternal;
		final EOSOverlayId overlayId = owner.evaluator.overlayId;
		final boolean bWantsResult = wantsResult;
		final String LogString;

		LogString = overlayId + " EOSOverlayBrowser.EvaluateJS (Completed), RequestId: " + requestId + ", bWantsResult: " + bWantsResult + ", EvalOutput: " + EOSLog.Redact(evalOutput);

		Overlay.VeryVerbose(LogString);

		if (bWantsResult)
		{
			EOSOverlay.OnEvaluateJavascriptResult(overlayId.InstanceId, overlayId.BrowserId, requestId, evalOutput);
		}
	}
}
