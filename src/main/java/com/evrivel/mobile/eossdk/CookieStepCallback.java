/*
 * Callback for one step of an asynchronous cookie chain, working in one of two modes fixed by the
 * constructor used. In mode 0 it gets the result of setting the first cookie of a list, then
 * either hands the rest of the list back to EOSCookies.SetCookies with the same outer callback or
 * reports false to that callback. In mode 1 it is the outer callback of such a chain for an
 * overlay browser. A failure or a missing WebView reports OnLoadURL false. Success applies the
 * display settings, reports OnLoadURL true and loads the URL. The two Object fields hold different
 * types per mode, and onReceiveValue casts them according to mode.
 */
package com.evrivel.mobile.eossdk;

import android.webkit.ValueCallback;

import java.util.List;

public final class CookieStepCallback implements ValueCallback {
    // 0: set the remaining cookies, 1: finish loading the URL in the overlay browser
    public final int mode;
    /**
     * Holds the cookie List in mode 0 and the EOSOverlayBrowser in mode 1.
     */
    public final Object cookiesOrBrowser;
    /**
     * Holds the outer ValueCallback in mode 0 and the EOSOverlayWebviewDisplaySettings in mode 1.
     */
    public final Object callbackOrSettings;
    public final String url;

    public CookieStepCallback(EOSOverlayBrowser browser, EOSOverlayWebviewDisplaySettings settings, String url) {
        mode = 1;
        this.cookiesOrBrowser = browser;
        this.callbackOrSettings = settings;
        this.url = url;
    }

    public CookieStepCallback(String url, List cookies, ValueCallback callback) {
        mode = 0;
        this.url = url;
        this.cookiesOrBrowser = cookies;
        this.callbackOrSettings = callback;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (mode) {
            case 0: {
                List cookies = (List) cookiesOrBrowser;
                ValueCallback callback = (ValueCallback) callbackOrSettings;
                // The value is unboxed as a Boolean, so a non-Boolean throws ClassCastException
                // and null throws NullPointerException. A false step ends the chain: the remaining
                // cookies are not attempted, and the outer callback gets false.
                if ((Boolean) value) {
                    // Continue with the cookies after the one just set
                    List remaining = cookies.subList(1, cookies.size());
                    EOSCookies.SetCookies(url, remaining, callback);
                } else {
                    callback.onReceiveValue(Boolean.FALSE);
                }
                return;
            }
            default: {
                EOSOverlayBrowser browserInstance = (EOSOverlayBrowser) cookiesOrBrowser;
                EOSOverlayWebviewDisplaySettings displaySettings = (EOSOverlayWebviewDisplaySettings) callbackOrSettings;
                if (!(Boolean) value) {
                    EOSLog.Overlay.Error(browserInstance.OverlayId + " EOSOverlayBrowser.LoadURL, SetCookies failed");
                    EOSOverlayId overlayId = browserInstance.OverlayId;
                    EOSOverlay.OnLoadURL(overlayId.InstanceId, overlayId.BrowserId, false);
                } else if (browserInstance.webView == null) {
                    EOSLog.Overlay.Error(browserInstance.OverlayId + " EOSOverlayBrowser.LoadURL, WebView no longer exists");
                    EOSOverlayId overlayId = browserInstance.OverlayId;
                    EOSOverlay.OnLoadURL(overlayId.InstanceId, overlayId.BrowserId, false);
                } else {
                    // The settings are applied before the checks below, because those checks read
                    // them back through GetDisplaySettings.
                    browserInstance.SetDisplaySettings(displaySettings);
                    browserInstance.isVisible = displaySettings.bIsVisible;
                    EOSLog.OverlayInternal.Log(browserInstance.OverlayId + " EOSOverlayBrowser.LoadURL, OnLoadURL");
                    EOSOverlayId overlayId = browserInstance.OverlayId;
                    // OnLoadURL true is reported before loadUrl starts the page load.
                    EOSOverlay.OnLoadURL(overlayId.InstanceId, overlayId.BrowserId, true);
                    browserInstance.webView.loadUrl(url);
                    EOSOverlayLoadingBar loadingBar = browserInstance.loadingBar;
                    // The loading bar is shown only when the settings made the browser visible.
                    if (loadingBar != null && browserInstance.isVisible) {
                        loadingBar.showLoadingBar();
                    }
                    if (browserInstance.closedButton != null && browserInstance.GetDisplaySettings().bHasCloseButton) {
                        browserInstance.closedButton.showCloseButton();
                    }
                    if (browserInstance.background != null && browserInstance.GetDisplaySettings().bHasDarkenedBackground) {
                        browserInstance.background.showBackground();
                    }
                }
                return;
            }
        }
    }
}
