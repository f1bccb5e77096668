/*
 * Builds a FakeSignalsManager preloaded with one of nine canned outcomes, chosen by an integer
 * scenario, and refuses to do so unless the app is debuggable. create checks the debuggable flag,
 * then configure writes the manager's access and signals fields, or their error fields, directly.
 * Most scenarios grant access level 1 and then set a signals result built from the shared minor
 * template. The manager is returned to the caller and not kept here.
 */
package com.daltelix.agesignals;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import androidx.core.view.LogHelper;

import java.util.Date;

import signals.DefaultAccessResult;
import signals.DefaultResultBuilder;
import signals.DefaultSignalsResult;
import signals.ResultBuilder;
import signals.SignalsException;

import testing.FakeSignalsManager;

public final class FakeAgeSignalsManagerFactory {

    /**
     * Scenario codes accepted by create. Values 0 through 8 each map to one case of configure, and
     * any other value only logs an error.
     */
    private static final int SHARED_ADULT = 0;
    private static final int SHARED_MINOR = 1;
    private static final int NOT_SHARED = 2;
    private static final int VERIFICATION_REQUIRED = 3;
    private static final int CHANGE_APPROVED = 4;
    private static final int CHANGE_PENDING = 5;
    private static final int CHANGE_DECLINED = 6;
    private static final int ACCESS_NETWORK_ERROR = 7;
    private static final int CHECK_NETWORK_ERROR = 8;

    private FakeAgeSignalsManagerFactory()
    {
    }

    public static FakeSignalsManager create(final Activity activity, final int scenario)
    {
        // A non-debuggable build gets null instead of a manager, so callers must check for null
        // before using the result.
        if (!isDebuggable(activity))
        {
            LogHelper.warn("Fake age signals require a debuggable build");
            return null;
        }

        final FakeSignalsManager manager = new FakeSignalsManager();
        configure(manager, scenario);
        return manager;
    }

    /**
     * Each case sets access and signals as a value/error pair and clears the other half, so a
     * value and an error are never both left set. Scenarios that only set access leave the signals
     * fields as the new manager had them.
     */
    private static void configure(final FakeSignalsManager manager, final int scenario)
    {
        switch (scenario)
        {
            case SHARED_MINOR:
            {
                // Access level 1 with the template minor result: status 2, ages 13 to 15, a fixed
                // install id, and the change fields left as the builder had them.
                setAccess(manager, 1);
                final DefaultSignalsResult response = createMinorBuilder().build();
                manager.signalsError = null;
                manager.signals = response;
                return;
            }
            case NOT_SHARED:
                // Access level 2 with no signals result set, so a later check sees whatever the
                // fresh manager holds by default.
                setAccess(manager, 2);
                return;
            case VERIFICATION_REQUIRED:
                setAccess(manager, 3);
                return;
            case CHANGE_APPROVED:
            {
                setAccess(manager, 1);
                // The cast is needed because createMinorBuilder returns the ResultBuilder
                // interface, while changeStatus and changeDate are fields of DefaultResultBuilder.
                final DefaultResultBuilder builder = (DefaultResultBuilder) createMinorBuilder();
                builder.changeStatus = 1;
                // Only the approved case carries a change date; the pending and declined cases
                // leave it unset.
                builder.changeDate = new Date(1777939200000L);
                final DefaultSignalsResult response = builder.build();
                manager.signalsError = null;
                manager.signals = response;
                return;
            }
            case CHANGE_PENDING:
            {
                setAccess(manager, 1);
                final DefaultResultBuilder builder = (DefaultResultBuilder) createMinorBuilder();
                // Same template as the approved case, but with change status 2 and no date.
                builder.changeStatus = 2;
                final DefaultSignalsResult response = builder.build();
                manager.signalsError = null;
                manager.signals = response;
                return;
            }
            case CHANGE_DECLINED:
            {
                setAccess(manager, 1);
                final DefaultResultBuilder builder = (DefaultResultBuilder) createMinorBuilder();
                builder.changeStatus = 3;
                final DefaultSignalsResult response = builder.build();
                manager.signalsError = null;
                manager.signals = response;
                return;
            }
            case ACCESS_NETWORK_ERROR:
                // The access step itself fails with a SignalsException built from -3, and any
                // access result is cleared.
                manager.accessError = new SignalsException(-3);
                manager.access = null;
                return;
            case CHECK_NETWORK_ERROR:
                // Access succeeds at level 1, but the signals check fails with the same kind of
                // exception.
                setAccess(manager, 1);
                manager.signalsError = new SignalsException(-3);
                manager.signals = null;
                return;
            case SHARED_ADULT:
            {
                setAccess(manager, 1);
                // Built through the constructor rather than the builder: only the first two values
                // are set and the other four are null.
                final DefaultSignalsResult response = new DefaultSignalsResult(Integer.valueOf(4), Integer.valueOf(18), null, null, null, null);
                manager.signalsError = null;
                manager.signals = response;
                return;
            }
            default:
                // An unknown code leaves the manager unconfigured, but create still returns it.
                LogHelper.error("Unknown fake age signals scenario: " + scenario);
        }
    }

    /**
     * Returns a fresh builder on every call, so a case that modifies it can't affect another case.
     */
    private static ResultBuilder createMinorBuilder() {
        final DefaultResultBuilder builder = new DefaultResultBuilder();
        builder.status = 2;
        builder.ageLower = 13;
        builder.ageUpper = 15;
        builder.installId = "fake_install_id_123";
        return builder;
    }

    /**
     * Clears accessError so that the access outcome is a success with the given level.
     */
    private static void setAccess(final FakeSignalsManager manager, final int accessLevel) {
        final DefaultAccessResult access = new DefaultAccessResult(Integer.valueOf(accessLevel));
        manager.accessError = null;
        manager.access = access;
    }

    private static boolean isDebuggable(final Activity activity) {
        // Tests the FLAG_DEBUGGABLE bit in the app's ApplicationInfo flags, which is set for
        // debuggable builds.
        return (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
