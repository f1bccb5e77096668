package app.games;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * The GamesConnect.API client: a proxy of the connect service, which signs the player in and hands
 * out game-run tokens.
 */
public final class GamesConnectClient extends GmsClient {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.connect.IGamesConnectService";
    /** Sign-in: the callback binder, then the SignInResult as int 1 and its body. */
    public static final int SIGN_IN = 1;

    public final GamesConnectOptions options;

    public GamesConnectClient(final Context context, final Looper looper, final ClientSettings clientSettings, final GamesConnectOptions options, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener onConnectionFailedListener) {
        super(context);
        this.options = options;
    }

    @Override
    protected Object createServiceInterface(final IBinder binder) {
        return new ServiceProxy(binder, DESCRIPTOR, 0);
    }
}
