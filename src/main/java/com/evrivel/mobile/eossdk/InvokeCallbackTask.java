/*
 * Callable that invokes a stored JavaScript callback on the browser it belongs to. It looks up the
 * overlay id stored for the callback id, checks that it belongs to the calling instance, finds the
 * browser, and delegates to it. Each failed step logs a warning and returns false.
 */
package com.evrivel.mobile.eossdk;

import java.util.concurrent.Callable;

public final class InvokeCallbackTask implements Callable
{
	public final EOSOverlayWidgetManager manager;
	public final long callbackId;
	public final long instanceId;
	public final String argument;
	public final boolean expectsResult;

	public InvokeCallbackTask(
		final EOSOverlayWidgetManager manager,
		final long callbackId,
		final long instanceId,
		final String argument,
		final boolean expectsResult)
	{
		this.manager = manager;
		this.callbackId = callbackId;
		this.instanceId = instanceId;
		this.argument = argument;
		this.expectsResult = expectsResult;
	}

	@Override
	public Object call()
	{
		final EOSOverlayWidgetManager self = manager;
		final EOSOverlayId overlayId = self.RetrieveOverlayIdForCallback(callbackId);
		final EOSOverlayBrowser browser;
		final long instanceId;

		// With no stored overlay id, the log prefix can only be built from the caller's instance
		// id.
		if (overlayId == null)
		{
			final EOSLogger Overlay = EOSLog.Overlay;
			final long callingInstanceId = this.instanceId;
			final String LogPrefix = EOSOverlayId.UnknownBrowserIdString(callingInstanceId);
			final long callbackId = this.callbackId;

			Overlay.Warning(LogPrefix + "EOSOverlayWidgetManager.InvokeJavascriptCallback, No such callback can be found, CallbackId: " + callbackId);

			return false;
		}

		instanceId = this.instanceId;
		// Stops one instance from invoking a callback owned by another. For example, a stored
		// InstanceId of 5 with a calling instanceId of 7 returns false without touching any
		// browser.
		if (overlayId.InstanceId != instanceId)
		{
			final EOSLogger Overlay = EOSLog.Overlay;
			final long callbackId = this.callbackId;
			final long callingInstanceId = this.instanceId;
			final String LogPrefix = EOSOverlayId.UnknownBrowserIdString(callingInstanceId);

			Overlay.Warning(LogPrefix + "EOSOverlayWidgetManager.InvokeJavascriptCallback, Mismatch between stored InstanceId and calling InstanceId, Stored OverlayId: " + overlayId + ", CallbackId: " + callbackId);

			return false;
		}

		browser = self.FindBrowser(overlayId);

		if (browser == null)
		{
			EOSLog.Overlay.Warning(overlayId + " EOSOverlayWidgetManager.InvokeJavascriptCallback, No such browser can be found");

			return false;
		}

		// The browser's own result becomes the Callable's value.
		return browser.InvokeJavascriptCallback(argument, callbackId, expectsResult);
	}
}
