package com.evrivel.mobile.eossdk;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.util.List;

/**
 * Sets the overlay's cookies through the WebView cookie store.
 */
public final class EOSCookies {

    private EOSCookies() {
    }

    /**
     * Sets the cookies for url one at a time, then reports TRUE to callback, or FALSE at the first
     * cookie that fails.
     */
    public static void SetCookies(final String url, final List cookies, final ValueCallback callback) {
        if (cookies.isEmpty()) {
            callback.onReceiveValue(Boolean.TRUE);
        } else {
            CookieManager.getInstance().setCookie(url, (String) cookies.get(0), new CookieStepCallback(url, cookies, callback));
        }
    }
}
