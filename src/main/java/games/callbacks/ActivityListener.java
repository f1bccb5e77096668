package games.callbacks;

import android.app.Activity;

import activity.ActivityCallback;
import app.games.ClientSettings;

/**
 * A games client's view of the activity in front: its window token becomes the binder of the
 * client's settings, where the service anchors what it shows.
 */
public final class ActivityListener implements ActivityCallback {
    public final ClientSettings settings;

    public ActivityListener(final ClientSettings settings) {
        this.settings = settings;
    }

    public void onForegroundActivity(final Activity activity) {
        settings.binder = activity.getWindow().getDecorView().getWindowToken();
    }

    @Override
    public void onActivity(final Activity activity) {
        onForegroundActivity(activity);
    }
}
