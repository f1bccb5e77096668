package app.games;

import android.os.Bundle;
import android.os.IBinder;

/**
 * A games client's settings as sent with each achievement write: the window token of the activity
 * in front (null while none is) and the calling package.
 */
public final class ClientSettings {
    public final String packageName;
    public IBinder binder;

    public ClientSettings(final String packageName) {
        this.packageName = packageName;
    }

    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString("packageName", packageName);
        return bundle;
    }
}
