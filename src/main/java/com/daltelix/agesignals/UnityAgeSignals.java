/*
 * Bridges a SignalsManager to Unity-facing callbacks. Checks and access requests are started on
 * the activity's UI thread. Task results are unpacked into primitives, and exceptions become a
 * class name, a message and an integer code. The public deliver and notify methods are what the
 * success listeners call back into: InsetsSuccessListener with kind 1 calls deliverAccessSignals,
 * and any other kind calls deliverSignals.
 */
package com.daltelix.agesignals;

import android.app.Activity;

import androidx.emoji2.text.TripleSwitchRunnable;

import java.util.Date;

import requests.CheckRequest;

import signals.AccessRequest;
import signals.AccessResult;
import signals.DefaultAccessResult;
import signals.DefaultSignalsResult;
import signals.SignalsException;
import signals.SignalsManager;
import signals.SignalsResult;

/**
 * Entry points for Unity. Callbacks use primitive types only; absent optional values are reported as
 * {@link Integer#MIN_VALUE} and {@link Long#MIN_VALUE}.
 */
public final class UnityAgeSignals {

    private static final int MISSING_INT = Integer.MIN_VALUE;
    private static final long MISSING_LONG = Long.MIN_VALUE;

    private UnityAgeSignals() {}

    /**
     * Checks age signals on the UI thread and reports the result to the given callbacks.
     */
    public static void checkAgeSignals(
        final Activity activity,
        final SignalsManager manager,
        final AgeSignalsCallback callback,
        final AgeSignalsErrorCallback errorCallback) {
        // runOnUiThread runs the TripleSwitchRunnable at once when already on the UI thread and
        // otherwise posts it. It receives the manager and both callbacks.
        activity.runOnUiThread(
            new TripleSwitchRunnable(manager, callback, errorCallback, 1));
    }

    /**
     * Starts a check and wires up its outcome. Success goes through InsetsSuccessListener kind 2,
     * which routes to deliverSignals. Failure goes to the registered failure listener.
     */
    public static void runCheckAgeSignals(
        final SignalsManager ageSignalsManager,
        final AgeSignalsCallback callback,
        final AgeSignalsErrorCallback errorCallback) {
        // The catch covers only exceptions thrown while starting the request or attaching
        // listeners. Failures that happen later arrive through the failure listener instead.
        try {
            ageSignalsManager.checkSignals(new CheckRequest()).addOnSuccessListener(new com.evrivel.mobile.eossdk.InsetsSuccessListener(2, callback)).addOnFailureListener(new m0.AgeSignalsFailureListener(errorCallback, 1));
        } catch (Exception exception) {
            reportCheckError(errorCallback, exception);
        }
    }

    /**
     * Requests access to age signals on the UI thread and reports the result to the given callbacks.
     */
    public static void requestAgeSignalsAccess(
        final Activity activity,
        final SignalsManager manager,
        final AgeSignalsAccessCallback callback,
        final AgeSignalsErrorCallback errorCallback) {
        activity.runOnUiThread(
            () -> {
                try {
                    if (activity == null) {
                        throw new NullPointerException("Null activity");
                    }
                    // Kind 1 routes success to deliverAccessSignals. Exceptions thrown
                    // synchronously fall to the catch below and are formatted the same way as
                    // listener failures.
                    manager.requestAccess(new AccessRequest(activity))
                        .addOnSuccessListener(
                            new com.evrivel.mobile.eossdk.InsetsSuccessListener(1, callback))
                        .addOnFailureListener(new m0.AgeSignalsFailureListener(errorCallback, 0));
                } catch (Exception exception) {
                    reportAccessError(errorCallback, exception);
                }
            });
    }

    public static void deliverAccessSignals(
        final AgeSignalsAccessCallback callback,
        final AccessResult signals) {
        sendAccessSignals(callback, signals);
    }

    public static void notifyAccessError(
        final AgeSignalsErrorCallback callback,
        final Exception exception) {
        reportAccessError(callback, exception);
    }

    public static void deliverSignals(
        final AgeSignalsCallback callback,
        final SignalsResult signals) {
        sendSignals(signals, callback);
    }

    public static void notifyCheckError(
        final AgeSignalsErrorCallback callback,
        final Exception exception) {
        reportCheckError(callback, exception);
    }

    /**
     * Access errors and check errors both go through sendException, so they reach the error
     * callback in the same shape.
     */
    private static void reportAccessError(
        final AgeSignalsErrorCallback callback,
        final Exception exception) {
        sendException(callback, exception);
    }

    private static void reportCheckError(
        final AgeSignalsErrorCallback callback,
        final Exception exception) {
        sendException(callback, exception);
    }

    private static void sendAccessSignals(
        final AgeSignalsAccessCallback callback,
        final AccessResult response) {
        // The result must be a DefaultAccessResult instance; a null accessStatus becomes
        // Integer.MIN_VALUE.
        callback.onSuccess(valueOrMissing(((DefaultAccessResult) response).accessStatus));
    }

    private static void sendSignals(
        final SignalsResult response,
        final AgeSignalsCallback callback) {
        // The cast requires a DefaultSignalsResult. A null changeDate becomes Long.MIN_VALUE;
        // otherwise its epoch milliseconds are passed. installId is passed as is and may be null.
        // For example, ages 13 to 15, status 2, change status 2 and no date reach the callback as
        // (13, 15, 2, 2, id, Long.MIN_VALUE).
        final Date changeDate = ((DefaultSignalsResult) response).changeDate;
        final DefaultSignalsResult signals = (DefaultSignalsResult) response;
        callback.onSuccess(
            valueOrMissing(signals.ageLower),
            valueOrMissing(signals.ageUpper),
            valueOrMissing(signals.status),
            valueOrMissing(signals.changeStatus),
            signals.installId,
            changeDate == null ? MISSING_LONG : changeDate.getTime());
    }

    private static void sendException(
        final AgeSignalsErrorCallback callback,
        final Exception exception)
    {
        // Only a SignalsException carries a code; any other exception maps to Integer.MIN_VALUE.
        // For example, an IllegalStateException with no message reaches onError as
        // ("IllegalStateException", "Unknown error", Integer.MIN_VALUE).
        final Integer errorCode = exception instanceof SignalsException? Integer.valueOf(((SignalsException)exception).getErrorCode()): null;
        callback.onError(
            exception.getClass().getSimpleName(),
            exception.getMessage() == null ? "Unknown error": exception.getMessage(),
            valueOrMissing(errorCode));
    }

    private static int valueOrMissing(final Integer value)
    {
        // Unboxes the value, mapping null to MISSING_INT instead of throwing.
        return value == null ? MISSING_INT: value.intValue();
    }

}
