package signals;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import requests.CheckRequest;

/**
 * Stand-in for the store's age-signals service, which only a device with the store has. It answers
 * from the user that the host set up with setUser: access is shared once a user is set, and the
 * signals carry that user's age range and status. With no user set, both requests fail with
 * SignalsException(NO_USER).
 */
public final class SignalsService implements SignalsManager {

    public static final int NO_USER = -1;

    private static DefaultSignalsResult user;

    public SignalsService(final Context context) {
    }

    /** Sets the signed-in user's age range and status; null clears it. */
    public static void setUser(final Integer ageLower, final Integer ageUpper, final Integer status) {
        user = status == null ? null : new DefaultSignalsResult(status, ageLower, ageUpper, null, null, null);
    }

    @Override
    public Task checkSignals(final CheckRequest request) {
        if (user == null) {
            return Tasks.forException(new SignalsException(NO_USER));
        }
        return Tasks.forResult(user);
    }

    @Override
    public Task requestAccess(final AccessRequest request) {
        if (user == null) {
            return Tasks.forException(new SignalsException(NO_USER));
        }
        return Tasks.forResult(new DefaultAccessResult(1));
    }
}
