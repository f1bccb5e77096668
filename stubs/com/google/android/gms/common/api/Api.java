package com.google.android.gms.common.api;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the client framework's API definition (play-services-base): a name, the builder of
 * the API's client and the key that identifies it.
 */
public final class Api<O> {
    public final String name;
    public final AbstractClientBuilder builder;
    public final ClientKey key;

    public Api(final String name, final AbstractClientBuilder builder, final ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** Identity of one API's client. */
    public static final class ClientKey {
    }

    /** The connection to the API's service. */
    public interface Client {
        /** Hands the client the binder of its service. */
        void connect(IBinder service);
    }

    /** Options given to the API's client. */
    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
        }
    }

    /** Builds the API's client. */
    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener);

        public int getPriority() {
            return Integer.MAX_VALUE;
        }

        public List getImpliedScopes(final Object options) {
            return Collections.emptyList();
        }
    }
}
