/*
 * Builds the client behind GamesConnectApi.API: the framework calls buildClient with the options
 * given to that API, and they go into a new GamesConnectClient along with the context, looper,
 * settings and callbacks.
 */
package app.games;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class GamesClientBuilder extends Api.AbstractClientBuilder {
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Options must be null or a GamesConnectOptions, otherwise the cast throws
        // ClassCastException.
        return new GamesConnectClient(context, looper, clientSettings, (GamesConnectOptions) options, connectionCallbacks, onConnectionFailedListener);
    }
}
