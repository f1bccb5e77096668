/*
 * Builds the Api.Client for an API that takes no options: buildClient passes the context, looper,
 * client settings and both connection callbacks straight into a new DefaultClient.
 */
package app.games;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class DefaultClientBuilder extends Api.AbstractClientBuilder {
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException unless options is null or an
        // Api.ApiOptions.NoOptions.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        return new DefaultClient(context, looper, 1, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
