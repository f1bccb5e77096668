/*
 * Static bridge between the native layer and Android for login and browsing. init stores the
 * activity, creates the keychain preference store, binds to the first browser package exposing the
 * custom tabs service, and registers lifecycle callbacks. The service connection opens a session.
 * PrewarmURL uses that session to build a custom tab intent, and LaunchURL opens https URLs
 * through that intent or through a plain VIEW intent. Saved login data in AuthKey/AuthKeyTime
 * reaches the native auth once, and only while at most a minute old, either from LaunchURL or on
 * activity resume, with loginState guarding against a second delivery.
 */
package com.evrivel.mobile.eossdk;

import a2.CustomTabsSession;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EOSSDK {
    /**
     * Keychain key for the saved login data; it is cleared after delivery or when found stale.
     */
    static public final String AuthKey = "AuthKey";
    /**
     * Keychain key for the time the login data was saved, as a decimal string. isAuthKeyFresh
     * compares it with Date.getTime() milliseconds.
     */
    static public final String AuthKeyTime = "AuthKeyTime";
    /**
     * Set by init and read without null checks by LaunchURL, PrewarmURL, GetSalesMarketIdentifier,
     * getDeviceOrientation and createKeychain, so init must run first.
     */
    static public Activity currentActivity;
    static public Context appContext;
    /**
     * Only IN_PROGRESS leads to a call of auth, and it moves to COMPLETED or CANCELED when it
     * does, so a login result is delivered at most once per launch.
     */
    static public LoginState loginState = LoginState.NONE;
    static public String EOSUserAgent = "Unknown";
    static public i0.EncryptedPreferences keychain = null;
    /**
     * Once a package is found it is kept, so later init calls skip the search and rebind to the
     * same package.
     */
    public static String customTabPackage = null;
    // CustomTab util
    public static k.CustomTabsClient customTabsClient;
    /**
     * Null until the service connects, after a failed newSession, and after a disconnect;
     * PrewarmURL refuses to run while it is null.
     */
    public static CustomTabsSession customTabSession;
    /**
     * Holds, in its target field, the custom tab Intent built by PrewarmURL; LaunchURL uses it
     * whenever it is non-null.
     */
    public static androidx.core.graphics.SwitchCallback customTabIntent;
    /** The activity through which init bound the custom tab service; null while none is bound. */
    public static Context customTabsBoundContext;
    /**
     * Completes the asynchronous bind started in init: it stores the client, asks the service to
     * warm up (a failure is only logged), then registers a new callback binder as a session.
     */
    public static final k.CustomTabsServiceConnection customTabsConnection = new k.CustomTabsServiceConnection()
    {
        @Override
        public void onCustomTabsServiceConnected(ComponentName componentName, k.CustomTabsClient client)
        {
            customTabsClient = client;
            // A RemoteException leaves this false, so it is logged as a failed warmup.
            boolean mayLaunchCall = false;
            try
            {
                mayLaunchCall = ((a.CustomTabsServiceProxy) client.service).warmup();
            }
            catch (RemoteException ignored) {}

            if  (!mayLaunchCall)
            {
                EOSLog.Eos.Warning("Custom Tab Client warmup failed");
            }
            else
            {
                EOSLog.EosInternal.Log("Custom Tab Client warmup successful");
            }

            // Open a new session on the connected service
            k.CustomTabsClient connectedClient = customTabsClient;
            a.CustomTabsService customTabsService = connectedClient.service;
            k.CustomTabsCallback callback = new k.CustomTabsCallback();
            // The binder is attached to itself under the customtabs callback descriptor before
            // newSession receives it.
            callback.attachInterface(callback, "android.support.customtabs.ICustomTabsCallback");
            new Handler(Looper.getMainLooper());
            boolean sessionCreated = false;
            try
            {
                sessionCreated = ((a.CustomTabsServiceProxy) customTabsService).newSession(callback);
            }
            catch (RemoteException ignored) {}

            // The session keeps the service, the callback and the component, so PrewarmURL can
            // call mayLaunchUrl and target its intent at that browser package.
            customTabSession = sessionCreated ? new CustomTabsSession(customTabsService, callback, connectedClient.componentName) : null;
            if  (customTabSession == null)
            {
                EOSLog.Eos.Error("Custom Tab Session failed");
            }
            else
            {
                EOSLog.EosInternal.Log("Custom Tab Session successful");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            EOSLog.EosInternal.Log("Custom Tab service disconnected");
            // All three are cleared together. Until a new session is opened, PrewarmURL returns
            // CUSTOM_TAB_EXCEPTION and LaunchURL falls back to the plain VIEW intent.
            customTabsClient = null;
            customTabSession = null;
            customTabIntent = null;
        }
    };

    public static Activity GetActivity() {
        return currentActivity;
    }
    public static Context GetApplicationContext() {
        return appContext;
    }

    static public String GetOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the package name of the app's installer, or "Unknown" when none is recorded or the
     * lookup fails. On API 30 and later it uses getInstallSourceInfo and logs and swallows any
     * exception; earlier versions use getInstallerPackageName. Both paths need appContext and
     * currentActivity from init.
     */
    static public String GetSalesMarketIdentifier()
    {
        String installationPackageName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                PackageManager packageManager = appContext.getPackageManager();
                InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(currentActivity.getPackageName());
                installationPackageName = installSourceInfo.getInstallingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                EOSLog.EosInternal.Error("GetInstallerPackageNameApi30 NameNotFoundException " + e.getMessage());
            } catch (Exception e) {
                EOSLog.EosInternal.Error("GetInstallerPackageNameApi30 exception " + e.getMessage());
            }
        } else {
            installationPackageName = appContext.getPackageManager().getInstallerPackageName(currentActivity.getPackageName());
        }

        if (installationPackageName == null)
            installationPackageName = "Unknown";

        return installationPackageName;
    }

    /**
     * With no keychain, the stored preferences are wiped and creation is retried, but this call
     * still returns the empty default; a missing key also gives that default.
     */
    static public String Keychain_ReadValue(String key)
    {
        if (keychain != null)
            return keychain.getString(key, "");

        EOSLog.Eos.Error("Resetting EOS SDK keychain: No keychain present");
        resetKeychain();
        return "";
    }

    /**
     * Writes synchronously with commit and returns its result. With no keychain it resets as
     * Keychain_ReadValue does and returns false without writing, even if the reset created a
     * keychain.
     */
    static public boolean Keychain_WriteValue(String key, String value)
    {
        if  (keychain != null) {
            i0.EncryptedPreferencesEditor keychain_edit = keychain.edit();
            keychain_edit.putString(key, value);
            boolean ret = keychain_edit.commit();

            if  (!ret)
            {
                EOSLog.EosInternal.Error("Failed to write new keychain value: [" + key + "]");
            }
            return ret;
        }

        EOSLog.Eos.Error("Resetting EOS SDK keychain: No keychain present");
        resetKeychain();
        return false;
    }

    static public long LaunchURL(String url) {
        Intent launchIntent;

        if (url.startsWith("https://")) {
            EOSAuthHandlerActivity.LaunchActivity = currentActivity.getComponentName().getClassName();
            // Set before the try, so it stays IN_PROGRESS when a launch below fails, and the next
            // resume without a fresh key reports auth?error=cancelled.
            loginState = LoginState.IN_PROGRESS;
            try {
                checkOculusManufacturer();
                if (isAuthKeyFresh()) {
                    String loginData = Keychain_ReadValue(AuthKey);
                    if(loginState == LoginState.IN_PROGRESS){
                        // The state moves to COMPLETED before auth is called, so a later resume
                        // finds no IN_PROGRESS login to finish or cancel.
                        loginState = LoginState.COMPLETED;
                        auth(loginData);
                    }
                    // Both keys are cleared after delivery, so isAuthKeyFresh returns false on the
                    // next call.
                    Keychain_WriteValue(AuthKey, "");
                    Keychain_WriteValue(AuthKeyTime, "");
                }
                else if (customTabIntent != null)
                {
                    // The same intent is reused for every launch, and each call overwrites its
                    // data URI.
                    Intent intent = (Intent) customTabIntent.target;
                    intent.setData(Uri.parse(url));
                    currentActivity.startActivity(intent, null);
                }
                else
                {
                    launchIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Start the browser in a new task of its own.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                    // A null result means no installed activity can view this https URL at all.
                    ComponentName activity = launchIntent.resolveActivity(currentActivity.getPackageManager());
                    if (activity == null) {
                        EOSLog.Eos.Error("No browser found for intent");
                        return LaunchUrlResult.RESOLVE_ACTIVITY_EXCEPTION.Value();
                    }
                    if (activity.getClassName().endsWith("ForwardIntentToParent")) {
                        // The intent would only be forwarded to the parent profile, so no browser is available in this one
                        int parentProfileId = android.os.Process.myUid() / 100000;
                        EOSLog.Eos.Error("No browser found in current profile " + parentProfileId);
                        return LaunchUrlResult.ACTIVITY_NOT_FOUND_EXCEPTION.Value();
                    }

                    currentActivity.startActivity(launchIntent);
                }
            } catch (ActivityNotFoundException e) {
                EOSLog.Eos.Error("Activity not found. " + e.getMessage());
                return LaunchUrlResult.ACTIVITY_NOT_FOUND_EXCEPTION.Value();
            } catch (Exception e) {
                EOSLog.Eos.Error("Error launching URL. " + e.getMessage());
                return LaunchUrlResult.GENERIC_EXCEPTION.Value();
            }
            return LaunchUrlResult.SUCCESS.Value();
        }

        EOSLog.Eos.Error("Invalid URL format");
        return LaunchUrlResult.INVALID_URL.Value();
    }

    /**
     * Needs a connected session. It asks the service to preload the URL, then builds the custom
     * tab intent and stores it in customTabIntent for LaunchURL to reuse. A failed preload is only
     * logged: SUCCESS is returned whenever a session exists.
     */
    static public long PrewarmURL(String url) {
        if (customTabSession == null)
        {
            EOSLog.Eos.Error("No Custom Tab Session available");
            return LaunchUrlResult.CUSTOM_TAB_EXCEPTION.Value();
        }

        Uri uri = Uri.parse(url);
        Bundle extras = new Bundle();
        boolean prewarmSuccessful = false;
        try
        {
            a.CustomTabsService service = customTabSession.service;
            k.CustomTabsCallback sessionCallback = customTabSession.callback;
            prewarmSuccessful = ((a.CustomTabsServiceProxy) service).mayLaunchUrl(sessionCallback, uri, extras);
        }
        catch (RemoteException ignored) {}
        EOSLog.Eos.Log(prewarmSuccessful ? "Prewarming URL successful" : "Failed to prewarm URL");

        currentActivity.getResources();
        final String hexColor = "#272727";
        // OR-ing with 0xff000000 forces full alpha; #272727 parses to 0xff272727, which already
        // has it.
        int toolbarColor = Color.parseColor(hexColor) | 0xff000000;
        CustomTabsSession session = customTabSession;
        Intent intent = new Intent("android.intent.action.VIEW");
        // The package pins the intent to the bound browser, and the session binder extra links the
        // tab to this app's session.
        if  (session != null)
        {
            intent.setPackage(session.componentName.getPackageName());
            k.CustomTabsCallback callback = session.callback;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", callback);
            intent.putExtras(bundle);
        }
        Bundle color = new Bundle();
        color.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // Runs only when no session extra was added, so the intent carries the SESSION key either
        // way, with a null binder if needed.
        if  (!intent.hasExtra("android.support.customtabs.extra.SESSION"))
        {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtras(color);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        customTabIntent = new androidx.core.graphics.SwitchCallback(17, intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ((Intent)customTabIntent.target).putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + currentActivity.getPackageName()));

        return LaunchUrlResult.SUCCESS.Value();
    }

    /**
     * Reads ro.product.manufacturer through reflection on the hidden android.os.SystemProperties
     * class. Reflection failures are printed and swallowed, so LaunchURL carries on regardless.
     */
    public static void checkOculusManufacturer() {
        try {
            @SuppressLint("PrivateApi") Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String manufacturer = (String) get.invoke(c, "ro.product.manufacturer");
            if (manufacturer != null) {
                manufacturer.equals("Oculus");
            }
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when AuthKeyTime holds a time at most 60000 ms before now. For example, a save at 1000
     * checked at 61000 differs by 60000 and is fresh, while a check at 61001 is stale and clears
     * both keys as a side effect. A time in the future gives a negative difference and counts as
     * fresh. A non-numeric time makes Long.parseLong throw NumberFormatException to the caller.
     */
    public static boolean isAuthKeyFresh() {
        String authTime = Keychain_ReadValue(AuthKeyTime);
        if (authTime == null || authTime.isEmpty())
            return false;

        Date date = new Date();
        long timeDifference = date.getTime() - Long.parseLong(authTime);

        // Require code to be within a minute
        if(timeDifference > 60 * 1000){
            Keychain_WriteValue(AuthKey, "");
            Keychain_WriteValue(AuthKeyTime, "");
            return false;
        }

        return true;
    }

    /**
     * On failure the stored preferences are cleared and creation is tried again through
     * resetKeychain, once; if that fails too, the keychain stays as it was.
     */
    static public void createKeychain() {
        try {
            String masterKeyAlias = i0.MasterKeys.getOrCreate(i0.MasterKeys.AES256_GCM_SPEC);
            // Uses currentActivity as the context, so init must have set it.
            keychain = i0.EncryptedPreferences.create(
                            masterKeyAlias,
                            currentActivity,
                            i0.KeyEncryptionScheme.AES256_SIV,
                            i0.ValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            EOSLog.Eos.Error("Resetting EOS SDK keychain: Failed to create: " + e.getMessage());
            // The flag ends the recursion: resetKeychain calls back here with it set, so a second
            // failure returns without another reset.
            if (!keychainResetting)
                resetKeychain();
        }
    }

    static public void setUserAgent(String identifier){
        EOSUserAgent = identifier;
    }

    static public int getDeviceOrientation () {
        return currentActivity.getResources().getConfiguration().orientation;
    }

    /**
     * Only stores the client id for EOSAuthHandlerActivity; the result is true on every call.
     */
    static public boolean verifyPlatformsOptions(String clientId) {
        EOSAuthHandlerActivity.ClientId = clientId;

        return true;
    }

    /**
     * Must run with the app's activity before the other methods here, since they rely on the
     * activity, context and keychain it sets. The bind is asynchronous: customTabsClient and
     * customTabSession are only set later, when customTabsConnection is called.
     */
    static public void init (final Activity activity) {
        currentActivity = activity;
        appContext = activity.getApplicationContext();

        createKeychain();

        if (customTabPackage == null)
        {
            String stableUrl1 = "http://";
            Intent activityIntent = (new Intent())
                            .setAction("android.intent.action.VIEW")
                            .addCategory("android.intent.category.BROWSABLE").setData(Uri.fromParts(stableUrl1.substring(0, stableUrl1.length() - 3), "", null));

            List<ResolveInfo> resolvedActivityList = currentActivity.getPackageManager().queryIntentActivities(activityIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Falls back to flags 0 when no default-category handler matches, which widens the
            // search.
            if (resolvedActivityList.isEmpty()) {
                resolvedActivityList = currentActivity.getPackageManager().queryIntentActivities(activityIntent, 0);
            }

            List<String> availablePackages = new ArrayList<>();
            for (ResolveInfo info : resolvedActivityList) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(info.activityInfo.packageName);
                // Only browsers that also expose the custom tabs service are kept.
                if (currentActivity.getPackageManager().resolveService(serviceIntent, 0) != null) {
                    availablePackages.add(info.activityInfo.packageName);
                }
            }
            if (availablePackages.isEmpty()) {
                customTabPackage = null;
            } else {
                // Use the first custom tab compatible package
                customTabPackage = availablePackages.get(0);
            }
        }

        if (customTabPackage == null)
        {
            EOSLog.EosInternal.Log("No package found for binding custom tab service");
        }
        else
        {
            Context context = currentActivity;
            Context applicationContext = context.getApplicationContext();
            k.CustomTabsServiceConnection connection = customTabsConnection;
            connection.applicationContext = applicationContext;
            Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
            // An empty package leaves the service intent without a package.
            if (!TextUtils.isEmpty(customTabPackage))
            {
                serviceIntent.setPackage(customTabPackage);
            }
            // A repeated init releases the earlier binding before binding again.
            if (customTabsBoundContext != null)
            {
                customTabsBoundContext.unbindService(connection);
                customTabsBoundContext = null;
            }
            // The binding is made through the activity, so onActivityDestroyed can release it when
            // that activity is destroyed.
            boolean success = context.bindService(serviceIntent, connection, 33);
            if  (success)
            {
                customTabsBoundContext = context;
                EOSLog.EosInternal.Log("Custom tab bind successful");
            }
            else
            {
                EOSLog.EosInternal.Log("Custom tab bind fail");
            }
        }

        // Track activity resumes so that an updated auth token is picked up when returning to the application.
        Application application = currentActivity.getApplication();
        if (application != null) {
            // Unregistering first keeps a repeated init from registering the same callbacks twice.
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // Login data already held by EOSAuthHandlerActivity is copied into the keychain with its
        // timestamp and then cleared there, so it is saved once.
        if  (!EOSAuthHandlerActivity.LoginData.isEmpty())
        {
            Keychain_WriteValue(AuthKey, EOSAuthHandlerActivity.LoginData);
            Keychain_WriteValue(AuthKeyTime, String.valueOf(EOSAuthHandlerActivity.LoginDataTimestamp));
            EOSAuthHandlerActivity.ResetData();
        }
    }

    /**
     * Implemented in native code. It receives the saved login data, the redirect path without its
     * scheme, or "auth?error=cancelled".
     */
    static public native void auth(String callback);

    /**
     * True only while resetKeychain runs createKeychain, which limits the reset to one attempt.
     */
    static private boolean keychainResetting = false;

    /**
     * Clears the EOS_KeychainPreferences file with apply, then retries createKeychain with the
     * flag set. It reads appContext, so init must have run.
     */
    static public void resetKeychain() {
        SharedPreferences prefs = GetApplicationContext().getSharedPreferences("EOS_KeychainPreferences", Context.MODE_PRIVATE);
        prefs.edit().clear().apply();

        // Call createKeychain again so that we re-initialize it.
        keychainResetting = true;
        createKeychain();
        keychainResetting = false;
    }

    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        // The custom tab service bound through this activity is released with it.
        public void onActivityDestroyed(Activity activity) {
            // Only the activity through which the service was bound releases it.
            if (activity == customTabsBoundContext) {
                activity.unbindService(customTabsConnection);
                customTabsBoundContext = null;
            }
        }
        public void onActivityPaused(Activity activity) { }
        // Runs on every resume of any activity of the app. Pending login data is saved first. A
        // stale or missing key then cancels an IN_PROGRESS login, while a fresh key finishes it
        // with the saved data and clears both keys. Other states only log or do nothing.
        public void onActivityResumed(Activity activity) {
            if  (!EOSAuthHandlerActivity.LoginData.isEmpty())
            {
                // Save data directly
                Keychain_WriteValue(AuthKey, EOSAuthHandlerActivity.LoginData);
                Keychain_WriteValue(AuthKeyTime, String.valueOf(EOSAuthHandlerActivity.LoginDataTimestamp));

                // Reset data
                EOSAuthHandlerActivity.ResetData();
            }

            // isAuthKeyFresh clears a stale pair itself, so only a fresh key remains past this
            // check.
            if(!isAuthKeyFresh()){
                switch(loginState){
                    case NONE:
                        break;
                    case IN_PROGRESS:
                        loginState = LoginState.CANCELED;
                        // For example, a resume with no saved key while IN_PROGRESS turns into
                        // CANCELED, and auth gets the cancel path.
                        auth("auth?error=cancelled");
                        break;
                    case COMPLETED:
                        break;
                    case CANCELED:
                        break;
                    default:
                        EOSLog.EosInternal.Error("Unhandled case: unknown login state");
                        break;
                }

                return;
            }
            switch(loginState){
                case NONE:
                    break;
                case IN_PROGRESS:
                    String loginData = Keychain_ReadValue(AuthKey);
                    if(loginState == LoginState.IN_PROGRESS){
                        loginState = LoginState.COMPLETED;
                        auth(loginData);
                    }
                    Keychain_WriteValue(AuthKey, "");
                    Keychain_WriteValue(AuthKeyTime, "");
                    break;
                // A fresh key found after the login already finished or was cancelled stays in the
                // keychain and is only logged.
                case COMPLETED:
                case CANCELED:
                default:
                    EOSLog.EosInternal.Error("Unhandled case: unknown login state");
                    break;
            }
        }
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        public void onActivityStarted(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
    };

    public static class LocalWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String url = uri.toString();
            // The redirect carrying the login code completes the login in progress with it, in the
            // form the browser's redirect gives (without "scheme://"); the WebView does not load it.
            if (url.contains("epic/auth?code=")) {
                if (loginState == LoginState.IN_PROGRESS) {
                    loginState = LoginState.COMPLETED;
                    auth(url.substring(uri.getScheme().length() + 3));
                }
                // Returning true stops the WebView from loading the redirect even when no login is
                // in progress.
                return true;
            }

            return false;
        }
    }
}
