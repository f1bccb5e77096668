package com.google.android.gms.common;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the services library's shortcut helper, which publishes the game's
 * launcher shortcuts on a device with the services app. Here it only reports that it ran.
 */
public final class ShortcutHelper {
    public final Context context;
    public final int version;
    public boolean initialized;

    public ShortcutHelper(final Context context, final int version) {
        this.context = context;
        this.version = version;
    }

    /** Initializes the shortcuts. */
    public void initializeShortcuts() {
        initialized = true;
        Log.i("ShortcutHelper", "shortcuts initialized for " + context.getPackageName());
    }
}
