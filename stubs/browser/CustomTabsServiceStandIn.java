package browser;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * Stand-in for a browser's custom-tabs service, which only a device with such a browser has: a
 * Binder answering warmup, new session and may-launch-URL. A session is opened for each callback
 * binder; may-launch is accepted for an http(s) URL of an open session and recorded. install puts
 * such a browser on the device as its package manager would list it.
 */
public final class CustomTabsServiceStandIn extends Binder {

    private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
    private static final String ACTION = "android.support.customtabs.action.CustomTabsService";

    public boolean warmedUp;
    public final List<IBinder> sessions = new ArrayList<>();
    public final List<Uri> mayLaunch = new ArrayList<>();

    /** Lists an activity that views web pages. */
    public static void addWebActivity(final Context context, final ComponentName component) {
        final ShadowPackageManager pm = shadowOf(context.getPackageManager());
        final IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("http");
        view.addDataScheme("https");
        pm.addActivityIfNotPresent(component);
        pm.addIntentFilterForActivity(component, view);
    }

    /** Installs a browser package with a web activity and this custom-tabs service, bound on request. */
    public static CustomTabsServiceStandIn install(final Context context, final String browserPackage) throws Exception {
        addWebActivity(context, new ComponentName(browserPackage, browserPackage + ".Main"));
        final ComponentName service = new ComponentName(browserPackage, browserPackage + ".CustomTabs");
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(context.getPackageManager()).addIntentFilterForService(service, new IntentFilter(ACTION));
        final CustomTabsServiceStandIn tabs = new CustomTabsServiceStandIn();
        shadowOf((android.app.Application) context.getApplicationContext())
            .setComponentNameAndServiceForBindServiceForIntent(new Intent(ACTION).setPackage(browserPackage), service, tabs);
        return tabs;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) {
        data.enforceInterface(DESCRIPTOR);
        final boolean result;
        switch (code) {
            case 2:
                data.readLong();
                warmedUp = true;
                result = true;
                break;
            case 3: {
                final IBinder callback = data.readStrongBinder();
                result = callback != null && !sessions.contains(callback);
                if (result) {
                    sessions.add(callback);
                }
                break;
            }
            case 4: {
                final IBinder callback = data.readStrongBinder();
                final Uri uri = data.readTypedObject(Uri.CREATOR);
                data.readTypedObject(Bundle.CREATOR);
                result = sessions.contains(callback) && uri != null
                    && ("https".equals(uri.getScheme()) || "http".equals(uri.getScheme()));
                if (result) {
                    mayLaunch.add(uri);
                }
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
    }
}
