package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the client framework's base of a remote-service client (play-services-base): keeps
 * the service binder it is connected to and wraps it once in the subclass's service proxy.
 */
public abstract class GmsClient implements Api.Client {
    private final Context context;
    private IBinder binder;
    private Object service;

    protected GmsClient(final Context context) {
        this.context = context;
    }

    /** Wraps the service binder in the proxy that getService returns. */
    protected abstract Object createServiceInterface(IBinder binder);

    @Override
    public void connect(final IBinder service) {
        this.binder = service;
    }

    public Object getService() {
        if (service == null) {
            service = createServiceInterface(binder);
        }
        return service;
    }

    public Context getContext() {
        return context;
    }
}
