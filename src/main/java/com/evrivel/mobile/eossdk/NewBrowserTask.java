/*
 * Callable that opens a web view for an overlay id, replacing any browser already registered for
 * it. The old browser is ended and unregistered. A new EOSOverlayBrowser is then built on the SDK
 * activity with the given settings, registered, and told to load the URL with the headers. It
 * always returns null.
 */
package com.evrivel.mobile.eossdk;

import java.util.concurrent.Callable;

public final class NewBrowserTask implements Callable
{
	public final EOSOverlayWidgetManager manager;
	public final EOSOverlayId overlayId;
	public final String url;
	public final String browserName;
	public final EOSOverlayWebviewDisplaySettings settings;
	public final String[] headers;

	public NewBrowserTask(
		final EOSOverlayWidgetManager manager,
		final EOSOverlayId overlayId,
		final String url,
		final String browserName,
		final EOSOverlayWebviewDisplaySettings settings,
		final String[] headers)
	{
		this.manager = manager;
		this.overlayId = overlayId;
		this.url = url;
		this.browserName = browserName;
		this.settings = settings;
		this.headers = headers;
	}

	@Override
	public Object call()
	{
		final EOSOverlayWidgetManager self = manager;
		final EOSOverlayId overlayId = this.overlayId;
		EOSOverlayBrowser browser = self.FindBrowser(overlayId);
		final String url = this.url;
		final EOSOverlayWebviewDisplaySettings settings;

		if (browser != null)
		{
			// The URL is redacted before it is logged.
			EOSLog.Overlay.Warning(overlayId + " EOSOverlayWidgetManager.NewBrowser, Received LoadURL request with browser already open. Closing existing browser, URL: " + EOSLog.Redact(url));

			browser.EndWebview(false);
			self.UnregisterBrowser(browser);
		}

		// The settings go both to the browser constructor and to LoadURL below.
		browser = new EOSOverlayBrowser(EOSSDK.GetActivity(), overlayId, browserName, settings = this.settings);

		// A failed registration is only logged; LoadURL below still runs on the new browser.
		if (!self.RegisterBrowser(browser, overlayId))
		{
			final EOSLogger Overlay = EOSLog.Overlay;

			Overlay.Error(overlayId + " EOSOverlayWidgetManager.NewBrowser, Failed to create new Browser");
		}

		browser.LoadURL(url, headers, settings);

		return null;
	}
}
