/*
 * Checks EOSOverlayWidgetManager's webview overlays, with ShadowEOSOverlay recording each call
 * into native code as a string in CALLS. open() clears that record, installs an in-process
 * AndroidKeyStore and starts EOSSDK on a fresh activity. It then sets an old cookie and opens
 * browser ID with two new cookies, so each test starts from one visible overlay whose load was
 * reported once. Tests then call manager methods or cookie callbacks directly and check views,
 * cookies and the recorded calls.
 */
package com.evrivel.mobile.eossdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import keystore.AndroidKeyStoreStandIn;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEOSOverlay.class)
public class EOSOverlayTest {

    private static final String URL = "https://example.com/store";
    private static final EOSOverlayId ID = new EOSOverlayId(1, 2);
    /**
     * This is the shadow's static list, so open() must clear it before every test.
     */
    private static final List<String> CALLS = ShadowEOSOverlay.calls;
    /**
     * The first argument sets visibility: false hides the root, as displaySettingsThenEnd shows.
     * The second sets the webview's Z.
     */
    private static final EOSOverlayWebviewDisplaySettings SHOWN = new EOSOverlayWebviewDisplaySettings(true, 2F, true, true);

    private final EOSOverlayWidgetManager manager = new EOSOverlayWidgetManager();
    private EOSOverlayBrowser browser;

    @Before
    public void open() {
        CALLS.clear();
        AndroidKeyStoreStandIn.install();
        EOSSDK.init(Robolectric.buildActivity(Activity.class).setup().get());
        CookieManager.getInstance().setCookie(URL, "old=0");
        manager.NewBrowser(ID, URL, "store", SHOWN, new String[] {"a=1", "b=2"});
        browser = manager.FindBrowser(ID);
    }

    @Test
    public void newBrowserReplacesCookiesAndLoadsThePage() {
        assertEquals(Arrays.asList("OnLoadURL(1, 2, true)"), CALLS);
        // The old cookie is removed and only the two given cookies remain.
        assertEquals("a=1; b=2", CookieManager.getInstance().getCookie(URL));
        assertEquals(URL, shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, browser.root.getVisibility());
        assertEquals(View.VISIBLE, browser.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, browser.closedButton.getVisibility());
        assertEquals("Close", browser.closedButton.getText().toString());
        assertEquals(View.VISIBLE, browser.background.getVisibility());
        // The same id again ends the open browser first.
        manager.NewBrowser(ID, URL, "store", new EOSOverlayWebviewDisplaySettings(false, 0F, true, true), new String[0]);
        // Opening the same ID again ends the first browser, which nulls its webView. The new
        // browser is hidden because its settings pass false.
        assertNull(browser.webView);
        assertEquals(View.GONE, manager.FindBrowser(ID).root.getVisibility());
    }

    @Test
    public void evaluateJsSendsTheRawOutputToNative() {
        assertTrue(manager.EvaluateJS(ID, 7, "document.title"));
        assertEquals("document.title", shadowOf(browser.webView).getLastEvaluatedJavascript());
        // The result is passed on raw, quotes included. It is at index 1 because index 0 is the
        // load report.
        shadowOf(browser.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Store\"");
        assertEquals("OnEvaluateJavascriptResult(1, 2, 7, \"Store\")", CALLS.get(1));
        // An ID with no open browser returns false.
        assertFalse(manager.EvaluateJS(new EOSOverlayId(1, 3), 8, "1"));
    }

    @Test
    public void invokeCallbackChecksCallbackInstanceAndBrowser() {
        manager.RegisterCallback(ID, 42);
        manager.RegisterCallback(new EOSOverlayId(1, 9), 43);
        assertTrue(manager.InvokeJavascriptCallback(42, 1, "say \"hi\"", false));
        // Quotes in the message are escaped so it stays a single JavaScript string literal.
        assertEquals("eosOverlayCallback(42, \"say \\\"hi\\\"\")", shadowOf(browser.webView).getLastEvaluatedJavascript());
        shadowOf(browser.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        // The callback's result is not passed to native code, so CALLS still holds only the load
        // report.
        assertEquals(1, CALLS.size());
        assertFalse(manager.InvokeJavascriptCallback(41, 1, "", true));
        // The call fails if the second argument differs, or if callback 43's registered ID has no
        // open browser.
        assertFalse(manager.InvokeJavascriptCallback(42, 5, "", true));
        assertFalse(manager.InvokeJavascriptCallback(43, 1, "", true));
    }

    @Test
    public void displaySettingsThenEnd() {
        assertTrue(manager.SetDisplaySettings(ID, new EOSOverlayWebviewDisplaySettings(false, 3F, true, true)));
        assertEquals(View.GONE, browser.root.getVisibility());
        assertEquals(3F, browser.webView.getZ(), 0F);
        // The close button sits 0.1 above the webview's Z. The tolerance covers float rounding of
        // 3.0 + 0.1.
        assertEquals(3.1F, browser.closedButton.getZ(), 0.0001F);
        final ViewGroup content = EOSSDK.currentActivity.findViewById(android.R.id.content);
        manager.EndWebview(ID);
        assertNull(manager.FindBrowser(ID));
        // Ending the webview also removes its root from the activity's content view.
        assertEquals(-1, content.indexOfChild(browser.root));
    }

    @Test
    public void closedPageFailsEachLaterCall() {
        browser.closedButton.performClick();
        // Closing hides the page but keeps the browser registered, so later calls find it and
        // fail.
        assertEquals(browser, manager.FindBrowser(ID));
        assertFalse(manager.SetDisplaySettings(ID, SHOWN));
        new CookieStepCallback(browser, SHOWN, URL).onReceiveValue(true);
        // A cookie step that finishes after closing reports a failed load.
        assertEquals("OnLoadURL(1, 2, false)", CALLS.get(1));
    }

    @Test
    public void cookieFailuresReportAFailedLoad() {
        new RemoveCookiesCallback(browser, URL, new String[] {"c=3"}, SHOWN).onReceiveValue(false);
        new CookieStepCallback(URL, Arrays.asList("c=3"), new CookieStepCallback(browser, SHOWN, URL)).onReceiveValue(false);
        // Each cookie failure reports its own failed load, even after the earlier successful one.
        assertEquals(Arrays.asList("OnLoadURL(1, 2, true)", "OnLoadURL(1, 2, false)", "OnLoadURL(1, 2, false)"), CALLS);
        // The failed steps leave the cookies from open() in place.
        assertEquals("a=1; b=2", CookieManager.getInstance().getCookie(URL));
    }

    @Test
    public void rootSitsInsideTheSystemBars() {
        browser.root.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder()
            .setSystemWindowInsets(Insets.of(10, 50, 20, 300)).build().toWindowInsets());
        final ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) browser.root.getLayoutParams();
        assertEquals(Arrays.asList(10, 50, 20, 300), Arrays.asList(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin));
    }
}
