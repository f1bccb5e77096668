/*
 * Packages one of two overlay-browser operations as a Callable. Kind 0 applies display settings to
 * a browser and returns a Boolean. Any other kind ends and unregisters the browser for an overlay
 * id and returns null. target and argument are untyped and cast according to kind, so their types
 * must match the kind chosen.
 */
package com.evrivel.mobile.eossdk;

import android.view.View;

import androidx.core.view.ViewHelpers;
import androidx.core.view.ViewInit;
import androidx.core.view.ViewInitMarker;

import java.util.concurrent.Callable;

public final class BrowserStateTask implements Callable
{
	public final int kind;
	public final Object target;
	public final Object argument;

	public BrowserStateTask(final int kind, final Object target, final Object argument)
	{
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public Object call() {
		switch (kind) {
			case 0:
			{
				// Applies display settings to a browser
				final EOSOverlayBrowser browser = (EOSOverlayBrowser) target;
				final EOSOverlayWebviewDisplaySettings settings = (EOSOverlayWebviewDisplaySettings) argument;
				final EOSOverlayWebView webView = browser.webView;
				final Boolean result;
				// Without a web view nothing is changed and FALSE is returned.
				if (webView == null) {
					EOSLog.Overlay.Warning(browser.OverlayId + " EOSOverlayBrowser.SetDisplaySettings (No WebView)");
					result = Boolean.FALSE;
				} else {
					browser.SetVisibility(webView, settings.bIsVisible);
					// The web view is raised first and then the closed button, so the button ends
					// up above the web view in its parent's child order.
					if (settings.bIsVisible) {
						browser.webView.bringToFront();
						final View closedButtonView = browser.closedButton;
						if (closedButtonView != null) {
							closedButtonView.bringToFront();
						}
					}
					final EOSOverlayWebView shownWebView = browser.webView;
					final float zIndex = settings.ZIndex;
					final ViewInitMarker classInit = ViewInit.MARKER;
					ViewHelpers.setZ(shownWebView, zIndex);
					final EOSOverlayClosedButton closedButton = browser.closedButton;
					if (closedButton != null) {
						// The button's Z is set 0.1 above the web view's, so it also stays on top
						// by elevation. For example, a ZIndex of 2.0 gives the button 2.1.
						ViewHelpers.setZ(closedButton, settings.ZIndex + 0.1F);
					}
					// The Boolean returned is whatever the web view's own SetDisplaySettings
					// reports.
					result = browser.webView.SetDisplaySettings(settings);
				}
				return result;
			}
			default:
			{
				// Ends and unregisters the browser of an overlay
				final EOSOverlayWidgetManager manager = (EOSOverlayWidgetManager) target;
				final EOSOverlayId overlayId = (EOSOverlayId) argument;
				final EOSOverlayBrowser browser = manager.FindBrowser(overlayId);
				if (browser == null) {
					EOSLog.Overlay.Warning(overlayId + " EOSOverlayWidgetManager.EndWebview, No such browser can be found");
				} else {
					// The browser is ended before it is unregistered. A missing browser only logs
					// a warning, and null is returned either way.
					browser.EndWebview(false);
					manager.UnregisterBrowser(browser);
				}
				return null;
			}
		}
	}
}
