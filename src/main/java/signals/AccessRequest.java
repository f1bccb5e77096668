package signals;

import android.app.Activity;

/**
 * A request for access to the age signals; UnityAgeSignals builds it with the current activity.
 */
public final class AccessRequest {

    public AccessRequest(final Activity activity) {
    }
}
