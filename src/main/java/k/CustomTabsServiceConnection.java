package k;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to a browser's custom-tabs service: wraps the bound binder in a client.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {

    public Context applicationContext;

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        onCustomTabsServiceConnected(name, new CustomTabsClient(new a.CustomTabsServiceProxy(service), name));
    }
}
