package com.evrivel.mobile.eossdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Receives the browser's login redirect: keeps the login data and its time for EOSSDK, returns to
 * the activity that launched the login, and finishes.
 */
public class EOSAuthHandlerActivity extends Activity {

    /** Class name of the activity that called LaunchURL. */
    public static String LaunchActivity;
    public static String ClientId;
    /** The redirect without its "scheme://", e.g. "auth?code=..."; "" when none is pending. */
    public static String LoginData = "";
    /** Milliseconds since the epoch at which LoginData arrived. */
    public static long LoginDataTimestamp;

    public static void ResetData() {
        LoginData = "";
        LoginDataTimestamp = 0;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept before any resume, so that the resume callback finds the data.
        final Uri redirect = getIntent().getData();
        if (redirect != null) {
            LoginData = redirect.toString().substring(redirect.getScheme().length() + 3);
            LoginDataTimestamp = System.currentTimeMillis();
        }
        // Without a launching activity (the game was restarted), EOSSDK.init picks the data up.
        if (LaunchActivity != null) {
            startActivity(new Intent().setClassName(this, LaunchActivity)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        finish();
    }
}
