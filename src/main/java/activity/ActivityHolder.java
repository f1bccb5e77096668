package activity;

import android.app.Activity;

/**
 * Holds the activity in front, or null.
 */
public interface ActivityHolder {
    Activity getActivity();
}
