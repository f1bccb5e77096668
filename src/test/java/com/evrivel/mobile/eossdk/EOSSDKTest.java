/*
 * Checks EOSSDK's browser login, its encrypted keychain and its install-source query. ShadowEOSSDK
 * collects each auth string handed to native code in auth. setUp clears that list, the handler's
 * saved login data and the SDK's static custom-tab and login state, since these statics outlive a
 * single test. A login runs in steps: LaunchURL opens a custom tab or a web activity. The
 * browser's redirect then reaches EOSAuthHandlerActivity, which restarts the game activity. The
 * auth data is passed on when the game resumes.
 */
package com.evrivel.mobile.eossdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import browser.CustomTabsServiceStandIn;
import keystore.AndroidKeyStoreStandIn;

import java.security.Security;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEOSSDK.class)
public class EOSSDKTest {

    /**
     * The package under which the custom-tabs service is registered.
     */
    private static final String BROWSER = "org.example.browser";

    /**
     * The controller is kept so tests can pause and resume the game activity.
     */
    private ActivityController<Activity> game;
    private Activity activity;
    private CustomTabsServiceStandIn tabs;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        ShadowEOSSDK.auth.clear();
        EOSAuthHandlerActivity.ResetData();
        EOSSDK.customTabPackage = null;
        EOSSDK.customTabSession = null;
        EOSSDK.customTabIntent = null;
        EOSSDK.loginState = LoginState.NONE;
        game = Robolectric.buildActivity(Activity.class).setup();
        activity = game.get();
    }

    /** Init on a device with a browser that exports the custom-tabs service. */
    private void initWithBrowser() throws Exception {
        tabs = CustomTabsServiceStandIn.install(activity, BROWSER);
        EOSSDK.init(activity);
        // Idling lets the service connection callbacks run, which set the session and warm the
        // browser up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The browser's redirect; the handler returns to the game, which resumes. */
    private void redirect(final String url) {
        final Activity handler = Robolectric.buildActivity(EOSAuthHandlerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).create().get();
        assertEquals(activity.getComponentName().getClassName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
        // The handler starts the game activity and finishes, so the user never sees the handler.
        assertTrue(handler.isFinishing());
        game.pause().resume();
    }

    @Test
    public void initBindsTheBrowserAndMovesEarlyLoginData() throws Exception {
        EOSAuthHandlerActivity.LoginData = "auth?code=early";
        // Login data that arrives before init with a current timestamp is moved into the keychain
        // under AuthKey, and the handler's copy is emptied.
        EOSAuthHandlerActivity.LoginDataTimestamp = System.currentTimeMillis();
        initWithBrowser();
        assertEquals(BROWSER, EOSSDK.customTabPackage);
        assertTrue(tabs.warmedUp);
        assertEquals(1, tabs.sessions.size());
        assertNotNull(EOSSDK.customTabSession);
        assertEquals("", EOSAuthHandlerActivity.LoginData);
        assertEquals("auth?code=early", EOSSDK.Keychain_ReadValue(EOSSDK.AuthKey));
    }

    @Test
    public void keychainEncryptsAtRestAndResets() {
        EOSSDK.init(activity);
        assertTrue(EOSSDK.Keychain_WriteValue("refresh", "secret-token"));
        assertEquals("secret-token", EOSSDK.Keychain_ReadValue("refresh"));
        final String file = activity.getSharedPreferences("EOS_KeychainPreferences", 0).getAll().toString();
        // Neither the key nor the value appears in plain text in the preference file.
        assertFalse(file.contains("secret-token") || file.contains("refresh"));
        EOSSDK.resetKeychain();
        assertEquals("", EOSSDK.Keychain_ReadValue("refresh"));
    }

    @Test
    public void aKeychainThatCannotBeMadeIsTriedOnceMore() {
        Security.removeProvider("AndroidKeyStore");
        EOSSDK.keychain = null;
        // With the provider gone, creating the keychain fails. init tries again, and the keychain
        // stays null.
        EOSSDK.init(activity);
        assertNull(EOSSDK.keychain);
        assertFalse(EOSSDK.Keychain_WriteValue("refresh", "secret-token"));
        // Without a keychain, writes return false and reads return an empty string.
        assertEquals("", EOSSDK.Keychain_ReadValue("refresh"));
    }

    @Test
    public void browserLoginReachesAuthOnResume() throws Exception {
        initWithBrowser();
        assertEquals(0, EOSSDK.LaunchURL("https://login.example/?client=1"));
        final Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://login.example/?client=1", launched.getDataString());
        redirect("eos.login://auth?code=abc");
        assertEquals(Arrays.asList("auth?code=abc"), ShadowEOSSDK.auth);
        // Once the data is delivered, the stored key is cleared so it is not delivered a second
        // time.
        assertEquals("", EOSSDK.Keychain_ReadValue(EOSSDK.AuthKey));
    }

    @Test
    public void aWebViewRedirectCompletesTheLogin() {
        EOSSDK.init(activity);
        CustomTabsServiceStandIn.addWebActivity(activity, new ComponentName(BROWSER, BROWSER + ".Main"));
        EOSSDK.LaunchURL("https://login.example/");
        final WebResourceRequest redirect = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("eos.login://epic/auth?code=abc"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // Returning true stops the WebView from loading the custom-scheme URL itself.
        assertTrue(new EOSSDK.LocalWebViewClient().shouldOverrideUrlLoading(new WebView(activity), redirect));
        assertEquals(Arrays.asList("epic/auth?code=abc"), ShadowEOSSDK.auth);
        assertEquals(LoginState.COMPLETED, EOSSDK.loginState);
    }

    @Test
    public void loginLeftWithoutDataIsCancelledOnce() {
        EOSSDK.init(activity);
        CustomTabsServiceStandIn.addWebActivity(activity, new ComponentName(BROWSER, BROWSER + ".Main"));
        EOSSDK.LaunchURL("https://login.example/");
        game.pause().resume();
        game.pause().resume();
        // Two resumes without login data send a single cancellation.
        assertEquals(Arrays.asList("auth?error=cancelled"), ShadowEOSSDK.auth);
    }

    @Test
    public void launchReturnCodes() {
        EOSSDK.init(activity);
        // An http URL gives 1. An https URL gives 2 when no web activity is installed, and 3 when
        // the only one is the system's ForwardIntentToParent.
        assertEquals(1, EOSSDK.LaunchURL("http://login.example/"));
        assertEquals(2, EOSSDK.LaunchURL("https://login.example/"));
        CustomTabsServiceStandIn.addWebActivity(activity, new ComponentName("android", "com.android.internal.app.ForwardIntentToParent"));
        assertEquals(3, EOSSDK.LaunchURL("https://login.example/"));
    }

    @Test
    public void aFreshKeyIsDeliveredAtOnceAndAStaleOneCleared() {
        EOSSDK.init(activity);
        EOSSDK.Keychain_WriteValue(EOSSDK.AuthKey, "auth?code=kept");
        EOSSDK.Keychain_WriteValue(EOSSDK.AuthKeyTime, String.valueOf(System.currentTimeMillis()));
        assertEquals(0, EOSSDK.LaunchURL("https://login.example/"));
        // A key stored with the current time is delivered at once and no browser is started.
        assertEquals(Arrays.asList("auth?code=kept"), ShadowEOSSDK.auth);
        assertNull(shadowOf(activity).getNextStartedActivity());
        EOSSDK.Keychain_WriteValue(EOSSDK.AuthKey, "auth?code=old");
        EOSSDK.Keychain_WriteValue(EOSSDK.AuthKeyTime, String.valueOf(System.currentTimeMillis() - 61000));
        // A key 61 seconds old counts as stale, and the check itself clears the stored key.
        assertFalse(EOSSDK.isAuthKeyFresh());
        assertEquals("", EOSSDK.Keychain_ReadValue(EOSSDK.AuthKey));
    }

    @Test
    public void prewarmBuildsTheCustomTabIntentThatLaunchUses() throws Exception {
        EOSSDK.init(activity);
        // Before a browser is bound, prewarming returns 4.
        assertEquals(4, EOSSDK.PrewarmURL("https://login.example/"));
        initWithBrowser();
        assertEquals(0, EOSSDK.PrewarmURL("https://login.example/"));
        assertEquals(Arrays.asList(Uri.parse("https://login.example/")), tabs.mayLaunch);
        final Intent tab = (Intent) EOSSDK.customTabIntent.target;
        assertEquals(BROWSER, tab.getPackage());
        // The intent carries the session's callback binder under the custom-tabs session extra,
        // which ties the tab to the warmed session.
        assertSame(EOSSDK.customTabSession.callback, tab.getExtras().getBinder("android.support.customtabs.extra.SESSION"));
        EOSSDK.LaunchURL("https://login.example/?client=2");
        // LaunchURL starts the same prewarmed intent object, after setting its data to the new
        // URL.
        assertSame(tab, shadowOf(activity).getNextStartedActivity());
        assertEquals("https://login.example/?client=2", tab.getDataString());
    }

    @Test
    public void salesMarketIsTheInstallerOrUnknown() {
        EOSSDK.init(activity);
        // With no install source recorded, the result is "Unknown". Otherwise it is the installing
        // package's name.
        assertEquals("Unknown", EOSSDK.GetSalesMarketIdentifier());
        shadowOf(activity.getPackageManager()).setInstallSourceInfo(activity.getPackageName(), "com.example.store", "com.example.store");
        assertEquals("com.example.store", EOSSDK.GetSalesMarketIdentifier());
    }
}
