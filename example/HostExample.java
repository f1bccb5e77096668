import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.daltelix.agesignals.AgeSignalsAccessCallback;
import com.daltelix.agesignals.AgeSignalsCallback;
import com.daltelix.agesignals.AgeSignalsErrorCallback;
import com.daltelix.agesignals.FakeAgeSignalsManagerFactory;
import com.daltelix.agesignals.ProductionAgeSignalsManagerFactory;
import com.daltelix.agesignals.UnityAgeSignals;
import com.evrivel.mobile.eossdk.EOSOverlayBrowser;
import com.evrivel.mobile.eossdk.EOSOverlayId;
import com.evrivel.mobile.eossdk.EOSOverlayWebviewDisplaySettings;
import com.evrivel.mobile.eossdk.EOSOverlayWidgetManager;
import com.evrivel.mobile.eossdk.EOSSDK;
import com.evrivel.mobile.eossdk.ShadowEOSOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import signals.SignalsManager;
import signals.SignalsService;

/**
 * The host's part: sets up what the game engine and the device would, calls each area's entry
 * points as the engine does, and prints each call with its result.
 * Run: mvn -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEOSOverlay.class)
public class HostExample {

    private static void print(final String call, final Object result) {
        System.out.println(call + " -> " + result);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ageSignals(activity);
        overlay(activity);
    }

    // J1-J4: age signals
    private static void ageSignals(final Activity activity) {
        // A debug build of the game: the fake managers need a debuggable app.
        activity.getApplicationInfo().flags |= 2;
        for (final int scenario : new int[] {0, 1, 4, 7, 8}) {
            checkAndRequest("fake scenario " + scenario, activity, FakeAgeSignalsManagerFactory.create(activity, scenario));
        }
        // The store's service answers for the user that the device holds.
        SignalsService.setUser(13, 15, 2);
        checkAndRequest("production, user 13-15", activity, ProductionAgeSignalsManagerFactory.create(activity));
        SignalsService.setUser(null, null, null);
        checkAndRequest("production, no user", activity, ProductionAgeSignalsManagerFactory.create(activity));
        activity.getApplicationInfo().flags &= ~2;
        print("FakeAgeSignalsManagerFactory.create(release build, 1)", FakeAgeSignalsManagerFactory.create(activity, 1));
    }

    private static void checkAndRequest(final String name, final Activity activity, final SignalsManager manager) {
        final AgeSignalsErrorCallback onError = (type, message, code) -> print(name + " error", type + " \"" + message + "\" code " + code);
        final AgeSignalsAccessCallback onAccess = status -> print(name + " requestAgeSignalsAccess", "access " + status);
        final AgeSignalsCallback onSignals = (lower, upper, status, change, installId, changeDate) -> print(name + " checkAgeSignals",
            "ages " + lower + ".." + upper + " status " + status + " change " + change + " install " + installId + " date " + changeDate);
        UnityAgeSignals.requestAgeSignalsAccess(activity, manager, onAccess, onError);
        idle();
        UnityAgeSignals.checkAgeSignals(activity, manager, onSignals, onError);
        idle();
    }

    // J10-J14: the web overlay, driven as the engine's native library drives it
    private static void overlay(final Activity activity) {
        EOSSDK.currentActivity = activity; // what EOSSDK.init(activity) sets
        final EOSOverlayWidgetManager manager = new EOSOverlayWidgetManager();
        final EOSOverlayId id = new EOSOverlayId(1, 2);
        final String url = "https://example.com/store";
        manager.NewBrowser(id, url, "store", new EOSOverlayWebviewDisplaySettings(true, 2F, true, true), new String[] {"session=abc", "lang=en"});
        final EOSOverlayBrowser browser = manager.FindBrowser(id);
        print("NewBrowser(" + id + ", " + url + ", cookies session=abc lang=en)", "native " + ShadowEOSOverlay.calls
            + ", cookies \"" + CookieManager.getInstance().getCookie(url) + "\", page " + shadowOf(browser.webView).getLastLoadedUrl()
            + ", loading bar " + shown(browser.loadingBar) + ", close button " + shown(browser.closedButton) + ", background " + shown(browser.background));
        // The device: the page finishes loading, and the window reports its system bars.
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, url);
        browser.root.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 60, 0, 120)).build().toWindowInsets());
        final ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) browser.root.getLayoutParams();
        print("page loaded, system bars top 60 bottom 120", "loading bar " + shown(browser.loadingBar) + ", overlay margins top " + margins.topMargin + " bottom " + margins.bottomMargin);
        print("EvaluateJS(" + id + ", 7, document.title)", manager.EvaluateJS(id, 7, "document.title"));
        // The page answers with its title.
        shadowOf(browser.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Store\"");
        print("page answers \"Store\"", "native " + ShadowEOSOverlay.calls.get(1));
        manager.RegisterCallback(id, 42);
        print("InvokeJavascriptCallback(42, instance 1, ok)", manager.InvokeJavascriptCallback(42, 1, "ok", true) + ", script " + shadowOf(browser.webView).getLastEvaluatedJavascript());
        print("InvokeJavascriptCallback(43, instance 1, ok)", manager.InvokeJavascriptCallback(43, 1, "ok", true));
        print("SetDisplaySettings(" + id + ", hidden, z 5)", manager.SetDisplaySettings(id, new EOSOverlayWebviewDisplaySettings(false, 5F, true, true)) + ", overlay " + shown(browser.root)
            + ", page z " + browser.webView.getZ() + ", close button z " + browser.closedButton.getZ());
        manager.EndWebview(id);
        print("EndWebview(" + id + ")", "browser " + manager.FindBrowser(id) + ", overlay attached " + (browser.root.getParent() != null));
        print("EvaluateJS(" + id + ", 8, document.title)", manager.EvaluateJS(id, 8, "document.title"));
    }

    private static String shown(final View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
