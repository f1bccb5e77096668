/*
 * Continues an overlay browser's URL load once its old cookies have been removed. A false result
 * reports OnLoadURL false for that browser and stops there. A true result sets the given cookies
 * for the URL and chains to a mode-1 CookieStepCallback, which finishes the load.
 */
package com.evrivel.mobile.eossdk;

import android.webkit.ValueCallback;

import java.util.Arrays;
import java.util.List;

public final class RemoveCookiesCallback implements ValueCallback {
    public final EOSOverlayBrowser browser;
    public final String cookieUrl;
    public final String[] cookies;
    public final EOSOverlayWebviewDisplaySettings displaySettings;

    public RemoveCookiesCallback(EOSOverlayBrowser browser, String cookieUrl, String[] cookies, EOSOverlayWebviewDisplaySettings displaySettings) {
        this.browser = browser;
        this.cookieUrl = cookieUrl;
        this.cookies = cookies;
        this.displaySettings = displaySettings;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // The value is unboxed as a Boolean, so a null or a non-Boolean result throws.
        if (!((Boolean) value).booleanValue()) {
            EOSLog.Overlay.Error(browser.OverlayId + " EOSOverlayBrowser.LoadURL, RemoveAllCookies failed");
            EOSOverlayId overlayId = browser.OverlayId;
            EOSOverlay.OnLoadURL(overlayId.InstanceId, overlayId.BrowserId, false);
            return;
        }
        // Arrays.asList wraps the array without copying, so the cookie chain reads this same
        // array; a null array throws NullPointerException here.
        List cookieList = Arrays.asList(cookies);
        EOSOverlayWebviewDisplaySettings settings = displaySettings;
        String url = cookieUrl;
        EOSCookies.SetCookies(url, cookieList, new CookieStepCallback(browser, settings, url));
    }
}
