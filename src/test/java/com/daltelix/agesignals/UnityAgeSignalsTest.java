/*
 * Checks the static UnityAgeSignals bridge against fake managers and the store-backed manager.
 * Each helper makes one call with a result callback and an error callback, and both callbacks add
 * a string to calls. The helper then idles the main looper so the asynchronous answer arrives, and
 * removes and returns the first string. setUp marks the app debuggable, because
 * FakeAgeSignalsManagerFactory returns null otherwise, as the last check of
 * fakeScenariosAndAbsentValues shows.
 */
package com.daltelix.agesignals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import signals.SignalsManager;
import signals.SignalsService;
import testing.FakeSignalsManager;

@RunWith(RobolectricTestRunner.class)
public class UnityAgeSignalsTest {

    /**
     * Absent integer fields are written as Integer.MIN_VALUE, and an absent date as
     * Long.MIN_VALUE.
     */
    private static final int MIN = Integer.MIN_VALUE;

    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    private String check(final SignalsManager manager) {
        UnityAgeSignals.checkAgeSignals(activity, manager,
            (lower, upper, status, change, installId, date) -> calls.add(lower + "," + upper + "," + status + "," + change + "," + installId + "," + date),
            this::error);
        shadowOf(Looper.getMainLooper()).idle();
        // Each call must have produced a string, or remove(0) throws.
        return calls.remove(0);
    }

    private String requestAccess(final SignalsManager manager) {
        UnityAgeSignals.requestAgeSignalsAccess(activity, manager, status -> calls.add("access " + status), this::error);
        shadowOf(Looper.getMainLooper()).idle();
        return calls.remove(0);
    }

    private void error(final String type, final String message, final int code) {
        // Errors are formatted as "type: message (code)". The null-manager checks compare only the
        // text before the colon.
        calls.add(type + ": " + message + " (" + code + ")");
    }

    @Test
    public void checkDeliversTheSignalsWithTheChangeDate() {
        assertEquals("13,15,2,1,fake_install_id_123,1777939200000", check(FakeAgeSignalsManagerFactory.create(activity, 4)));
    }

    @Test
    public void requestAccessDeliversTheStatus() {
        assertEquals("access 2", requestAccess(FakeAgeSignalsManagerFactory.create(activity, 2)));
    }

    @Test
    public void fakeScenariosAndAbsentValues() {
        final FakeSignalsManager adult = FakeAgeSignalsManagerFactory.create(activity, 0);
        assertEquals("access 1", requestAccess(adult));
        // The adult scenario fills only the lower bound (18) and the status (4). Every other field
        // is absent.
        assertEquals("18," + MIN + ",4," + MIN + ",null," + Long.MIN_VALUE, check(adult));
        // The unknown scenario 99 answers with an absent status.
        assertEquals("access " + MIN, requestAccess(FakeAgeSignalsManagerFactory.create(activity, 99)));
        activity.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertNull(FakeAgeSignalsManagerFactory.create(activity, 1));
    }

    @Test
    public void productionManagerAsksTheStoreService() {
        // The production manager passes on whatever values the service was given: 16, 17 and
        // status 3.
        SignalsService.setUser(16, 17, 3);
        final SignalsManager manager = ProductionAgeSignalsManagerFactory.create(activity);
        assertEquals("access 1", requestAccess(manager));
        assertEquals("16,17,3," + MIN + ",null," + Long.MIN_VALUE, check(manager));
    }

    @Test
    public void failuresReachTheErrorCallback() {
        // Scenarios 8 and 7 fail with code -3, for the check and the access request alike.
        assertEquals("SignalsException: Age signals error -3 (-3)", check(FakeAgeSignalsManagerFactory.create(activity, 8)));
        assertEquals("SignalsException: Age signals error -3 (-3)", requestAccess(FakeAgeSignalsManagerFactory.create(activity, 7)));
        final FakeSignalsManager failing = FakeAgeSignalsManagerFactory.create(activity, 1);
        failing.signalsError = new IllegalStateException();
        // An exception of any other type is reported as "Unknown error" with code MIN.
        assertEquals("IllegalStateException: Unknown error (" + MIN + ")", check(failing));
        // A null manager is reported through the error callback as a NullPointerException rather
        // than thrown to the caller.
        assertEquals("NullPointerException", requestAccess(null).split(":")[0]);
        assertEquals("NullPointerException", check(null).split(":")[0]);
    }
}
