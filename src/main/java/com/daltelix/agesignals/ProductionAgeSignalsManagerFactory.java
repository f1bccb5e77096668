/*
 * Builds a SignalsManager: a SignalsService over the activity's application context, wrapped in a
 * SwitchCallback constructed with 18.
 */
package com.daltelix.agesignals;

import android.app.Activity;
import android.content.Context;

import signals.SignalsManager;
import signals.SignalsService;

public final class ProductionAgeSignalsManagerFactory {

    private ProductionAgeSignalsManagerFactory()
    {
    }

    public static SignalsManager create(final Activity activity)
    {
        // The service receives the application context, not the activity itself.
        final Context context = activity.getApplicationContext();
        return new androidx.core.graphics.SwitchCallback(18, new SignalsService(context));
    }
}
