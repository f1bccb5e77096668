package signals;

import android.app.Activity;

/**
 * Carries the activity, so that the store can show its sharing prompt over it.
 */
public final class AccessRequest {

    public final Activity activity;

    public AccessRequest(final Activity activity) {
        this.activity = activity;
    }
}
