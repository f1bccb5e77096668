package app.games;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The client of an API without options (the recall API): it reaches the API's service through a
 * ServiceProxy over the service's binder.
 */
public final class DefaultClient extends com.google.android.gms.common.internal.GmsClient {
    public DefaultClient(final Context context, final Looper looper, final int version, final ClientSettings clientSettings, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener onConnectionFailedListener) {
        super(context);
    }

    @Override
    protected Object createServiceInterface(final IBinder binder) {
        return new ServiceProxy(binder, "com.google.android.gms.games.internal.recall.IRecallService", 0);
    }
}
