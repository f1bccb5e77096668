package com.evrivel.mobile.eossdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

import org.json.JSONObject;

/**
 * One web page shown over the game, with the loading bar, close button and darkened background
 * that its display settings ask for. A page callback runs through the global function that the
 * page defines: eosOverlayCallback(callbackId, argument).
 */
public final class EOSOverlayBrowser {

    public final EOSOverlayId OverlayId;
    public final FrameLayout root;
    public EOSOverlayWebView webView;
    public EOSOverlayClosedButton closedButton;
    public EOSOverlayLoadingBar loadingBar;
    public EOSOverlayBackground background;
    public boolean isVisible;
    private EOSOverlayWebviewDisplaySettings displaySettings;

    public EOSOverlayBrowser(final Activity activity, final EOSOverlayId overlayId, final String browserName, final EOSOverlayWebviewDisplaySettings settings) {
        OverlayId = overlayId;
        displaySettings = settings;
        root = new FrameLayout(activity);
        if (settings.bHasDarkenedBackground) {
            background = new EOSOverlayBackground(activity);
            root.addView(background);
        }
        webView = new EOSOverlayWebView(activity, this);
        root.addView(webView);
        loadingBar = new EOSOverlayLoadingBar(activity);
        webView.addView(loadingBar);
        if (settings.bHasCloseButton) {
            closedButton = new EOSOverlayClosedButton(activity, this);
            root.addView(closedButton);
        }
        // Hidden until LoadURL applies the settings; kept inside the system bars.
        root.setVisibility(View.GONE);
        final InsetsSuccessListener insetsListener = new InsetsSuccessListener(this, activity);
        root.setOnApplyWindowInsetsListener((view, insets) -> insetsListener.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets());
        activity.addContentView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.requestApplyInsets();
        EOSLog.OverlayInternal.Log(overlayId + " EOSOverlayBrowser, BrowserName: " + browserName);
    }

    /** Replaces all cookies with the given ones, then loads url (RemoveCookiesCallback). */
    public void LoadURL(final String url, final String[] cookies, final EOSOverlayWebviewDisplaySettings settings) {
        CookieManager.getInstance().removeAllCookies(new RemoveCookiesCallback(this, url, cookies, settings));
    }

    public void SetVisibility(final EOSOverlayWebView view, final boolean visible) {
        isVisible = visible;
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        root.setVisibility(view.getVisibility());
    }

    public boolean SetDisplaySettings(final EOSOverlayWebviewDisplaySettings settings) {
        displaySettings = settings;
        return (Boolean) EOSOverlayWidgetManager.RunOnUiThread(new BrowserStateTask(0, this, settings));
    }

    public EOSOverlayWebviewDisplaySettings GetDisplaySettings() {
        return displaySettings;
    }

    /** Removes the overlay's views and destroys the page; webView is null afterwards. */
    public void EndWebview(final boolean bClosedByUser) {
        EOSLog.OverlayInternal.Log(OverlayId + " EOSOverlayBrowser.EndWebview, ClosedByUser: " + bClosedByUser);
        if (webView != null) {
            ((ViewGroup) root.getParent()).removeView(root);
            webView.destroy();
            webView = null;
        }
    }

    public boolean EvaluateJS(final long requestId, final boolean bWantsResult, final String script) {
        if (webView == null) {
            EOSLog.Overlay.Warning(OverlayId + " EOSOverlayBrowser.EvaluateJS (No WebView), RequestId: " + requestId);
            return false;
        }
        return new EOSOverlayEvaluatorJS(OverlayId, webView).Evaluate(requestId, bWantsResult, script);
    }

    /** The callback's answer comes back as the result of request callbackId. */
    public boolean InvokeJavascriptCallback(final String argument, final long callbackId, final boolean expectsResult) {
        return EvaluateJS(callbackId, expectsResult, "eosOverlayCallback(" + callbackId + ", " + JSONObject.quote(argument) + ")");
    }
}
