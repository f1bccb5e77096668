/*
 * Serves two roles through one string field. As a reveal or unlock call, logPrefix holds the
 * achievement id. As a logger, it holds a UID and PID prefix and writes PlayCore log lines. toTask
 * maps type 0 to inner type 3 (key 6694) and any other type to inner type 2 (key 6695), both as
 * writes. accept sends type 2 as transaction 5024 and any other type as 5023. Each log method
 * checks Log.isLoggable before formatting, so a level that is switched off costs no formatting.
 */
package app.games;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;
import android.text.TextUtils;
import android.util.AndroidException;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.callbacks.CallbackStub;
import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class RevealUnlockCall implements CallDescriptor, RemoteCall {
    /**
     * Holds either the id sent to the service or the log prefix, depending on which constructor
     * filled it.
     */
    public final String logPrefix;
    /**
     * In toTask only 0 versus any other value matters. In accept only 2 versus any other value
     * matters.
     */
    public final int type;

    /**
     * Puts the caller's UID and PID in front of tag. Both branches build the same text. For
     * example, uid 10123, pid 4567 and tag "x" give "UID: [10123]  PID: [4567] x", with two spaces
     * before PID.
     */
    public RevealUnlockCall(String tag, int type) {
        this.type = type;
        switch (type) {
            case 5: {
                StringBuilder stringBuilder = new StringBuilder("UID: [");
                stringBuilder.append(Process.myUid());
                stringBuilder.append("]  PID: [");
                stringBuilder.append(Process.myPid());
                stringBuilder.append("] ");
                // String.concat throws NullPointerException if tag is null.
                this.logPrefix = stringBuilder.toString().concat(tag);
                return;
            }
            default: {
                StringBuilder stringBuilder = new StringBuilder("UID: [");
                stringBuilder.append(Process.myUid());
                stringBuilder.append("]  PID: [");
                stringBuilder.append(Process.myPid());
                stringBuilder.append("] ");
                this.logPrefix = stringBuilder.toString().concat(tag);
                return;
            }
        }
    }

    /**
     * The format is applied only when arguments are given, so with no arguments a '%' in message
     * stays literal. A bad pattern does not throw. It is logged, and the arguments are appended in
     * brackets. With prefix "P", "a %d" and [5] the result is "P : a 5". With "a %d" and ["x"] it
     * is "P : a %d [x]".
     */
    public static String formatLog(String prefix, String message, Object... args) {
        if (args.length > 0) {
            try {
                // Locale.US keeps numbers formatted the same way whatever the device locale is.
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(message);
                stringBuilder.append(" [");
                // TextUtils.join uses each argument's toString.
                stringBuilder.append(TextUtils.join(", ", args));
                stringBuilder.append("]");
                message = stringBuilder.toString();
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        stringBuilder.append(" : ");
        stringBuilder.append(message);
        return stringBuilder.toString();
    }

    /**
     * Same steps as formatLog. The onError, AndroidException, InfoFormatted and WarningFormatted
     * methods call this one; the other log methods call formatLog.
     */
    public static String formatLogMessage(String prefix, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(message);
                stringBuilder.append(" [");
                stringBuilder.append(TextUtils.join(", ", args));
                stringBuilder.append("]");
                message = stringBuilder.toString();
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        stringBuilder.append(" : ");
        stringBuilder.append(message);
        return stringBuilder.toString();
    }

    @Override
    public final Task toTask(GoogleApi googleApi) {
        // Example: unlock("a") builds type 1. That maps to inner type 2 with key 6695, and accept
        // then sends transaction 5024. reveal("a") goes from type 0 to type 3, which takes
        // accept's default branch and sends 5023.
        switch (this.type) {
            case 0:
                // The three-argument constructor keeps logPrefix as it is, so the id is not
                // wrapped in process ids on its way to accept.
                return googleApi.doWrite(TaskApiCall.builder().run(new RevealUnlockCall(this.logPrefix, 3, false)).setMethodKey(6694).build());
            default:
                return googleApi.doWrite(TaskApiCall.builder().run(new RevealUnlockCall(this.logPrefix, 2, false)).setMethodKey(6695).build());
        }
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        int type = this.type;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        GamesClientImpl gamesClientImpl = (GamesClientImpl) client;
        switch (type) {
            case 2: {
                // In this role logPrefix is the achievement id and is written as the string
                // argument.
                String achievementId = this.logPrefix;
                gamesClientImpl.getClass();
                CallbackStub callbackStub;
                if (taskCompletionSource == null) {
                    callbackStub = null;
                } else {
                    // A null completion source means null is passed to writeCallback in place of a
                    // stub.
                    callbackStub = new CallbackStub(taskCompletionSource, 5);
                }
                try {
                    ServiceProxyBase gamesService = (GamesService) gamesClientImpl.getService();
                    ClientSettings clientSettings = gamesClientImpl.settingsHolder.settings;
                    IBinder binder = clientSettings.binder;
                    Bundle bundle = clientSettings.toBundle();
                    Parcel parcel = gamesService.createRequestParcel();
                    // Field order is callback, id, binder, then bundle. Unlike ProgressCall, no
                    // amount is written.
                    ParcelUtils.writeCallback(parcel, callbackStub);
                    parcel.writeString(achievementId);
                    parcel.writeStrongBinder(binder);
                    ParcelUtils.writeBundle(parcel, bundle);
                    // transactVoid waits for the reply and rethrows any exception the service
                    // wrote. Only SecurityException is turned into a task failure.
                    gamesService.transactVoid(5024, parcel);
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
                }
                return;
            }
            default: {
                String achievementId = this.logPrefix;
                gamesClientImpl.getClass();
                CallbackStub callbackStub;
                if (taskCompletionSource == null) {
                    callbackStub = null;
                } else {
                    callbackStub = new CallbackStub(taskCompletionSource, 5);
                }
                try {
                    ServiceProxyBase gamesService = (GamesService) gamesClientImpl.getService();
                    ClientSettings clientSettings = gamesClientImpl.settingsHolder.settings;
                    IBinder binder = clientSettings.binder;
                    Bundle bundle = clientSettings.toBundle();
                    Parcel parcel = gamesService.createRequestParcel();
                    ParcelUtils.writeCallback(parcel, callbackStub);
                    parcel.writeString(achievementId);
                    parcel.writeStrongBinder(binder);
                    ParcelUtils.writeBundle(parcel, bundle);
                    // Same layout as type 2; only the transaction code differs.
                    gamesService.transactVoid(5023, parcel);
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
                }
                return;
            }
        }
    }

    public final void logDebug(String message, Object... args) {
        // By Android's default, a tag logs INFO and above unless its log property is set, so debug
        // lines are normally skipped here.
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", formatLog(this.logPrefix, message, args));
        }
    }

    public final void logError(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", formatLog(this.logPrefix, message, args));
        }
    }

    public final void logErrorWithException(Exception exception, String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            // The exception goes to Log.e as a separate argument, so its stack trace is printed
            // after the message.
            Log.e("PlayCore", formatLog(this.logPrefix, message, args), exception);
        }
    }

    public final void logInfo(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatLog(this.logPrefix, message, args));
        }
    }

    public final void logWarning(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            Log.w("PlayCore", formatLog(this.logPrefix, message, args));
        }
    }

    public final void logOnError(Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            // The pattern needs one integer argument. With no arguments the text stays
            // "onError(%d)". With a non-integer, the fallback adds the arguments in brackets.
            Log.e("PlayCore", formatLogMessage(this.logPrefix, "onError(%d)", args));
        }
    }

    public final void logAndroidException(AndroidException androidException, String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            // The exception is passed to Log.e, so its stack trace follows the formatted message.
            Log.e("PlayCore", formatLogMessage(this.logPrefix, message, args), androidException);
        }
    }

    public final void logInfoFormatted(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatLogMessage(this.logPrefix, message, args));
        }
    }

    public final void logWarningFormatted(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            Log.w("PlayCore", formatLogMessage(this.logPrefix, message, args));
        }
    }

    // Takes the prefix as given, without adding process ids.
    public RevealUnlockCall(String prefix, int type, boolean asGiven) {
        // The boolean is not read. It only picks this constructor over the two-argument one, which
        // adds process ids.
        this.type = type;
        this.logPrefix = prefix;
    }
}
