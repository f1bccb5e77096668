/*
 * Callable that evaluates a script in the browser registered for an overlay id. When no browser is
 * found it logs a warning and returns false; otherwise it returns the browser's own EvaluateJS
 * result.
 */
package com.evrivel.mobile.eossdk;

import java.util.concurrent.Callable;

public final class EvaluateJsTask implements Callable
{
	public final EOSOverlayWidgetManager manager;
	public final EOSOverlayId overlayId;
	public final long requestId;
	public final String script;

	public EvaluateJsTask(final EOSOverlayWidgetManager manager, final EOSOverlayId overlayId, final long requestId, final String script)
	{
		this.manager = manager;
		this.overlayId = overlayId;
		this.requestId = requestId;
		this.script = script;
	}

	@Override
	public Object call()
	{
		final EOSOverlayWidgetManager self = manager;
		final EOSOverlayId overlayId = this.overlayId;
		final EOSOverlayBrowser browser = self.FindBrowser(overlayId);

		if (browser == null)
		{
			final EOSLogger Overlay = EOSLog.Overlay;
			final long requestId = this.requestId;

			Overlay.Warning(overlayId + " EOSOverlayWidgetManager.EvaluateJS, Eval JS Failed because no such browser can be found, RequestId: " + requestId);

			return false;
		}

		// The second argument is always true here; this task has no way to pass false.
		return browser.EvaluateJS(requestId, true, script);
	}
}
