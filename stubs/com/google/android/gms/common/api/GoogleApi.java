package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the client framework's GoogleApi (play-services-base), whose real form needs the
 * device's services app. The host registers each API's service binder by the API's name. The first
 * call builds the API's client through its builder and connects it to that binder; each call then
 * runs its RemoteCall on the main thread with a new TaskCompletionSource and returns its task. A
 * RemoteException or RuntimeException thrown by the call fails the task; so does a missing service.
 */
public class GoogleApi {
    private static final Map<String, IBinder> SERVICES = new HashMap<>();

    private final Context context;
    private final Api api;
    private final Api.ApiOptions options;
    private Api.Client client;

    public GoogleApi(final Context context, final Api api, final Api.ApiOptions options, final Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /** The host's part: the binder of the service behind the API of this name. */
    public static void registerService(final String apiName, final IBinder service) {
        synchronized (SERVICES) {
            SERVICES.put(apiName, service);
        }
    }

    public Api.ApiOptions getApiOptions() {
        return options;
    }

    public ClientSettings.Builder createClientSettingsBuilder() {
        return new ClientSettings.Builder(context.getPackageName());
    }

    public Task doRead(final TaskApiCall call) {
        return schedule(call);
    }

    public Task doWrite(final TaskApiCall call) {
        return schedule(call);
    }

    public Task doBestEffortWrite(final TaskApiCall call) {
        return schedule(call);
    }

    private Task schedule(final TaskApiCall call) {
        final TaskCompletionSource source = new TaskCompletionSource();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run(call, source);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> run(call, source));
        }
        return source.getTask();
    }

    private void run(final TaskApiCall call, final TaskCompletionSource source) {
        final IBinder service;
        synchronized (SERVICES) {
            service = SERVICES.get(api.name);
        }
        if (service == null) {
            source.setException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, api.name + " has no service")));
            return;
        }
        try {
            if (client == null) {
                client = api.builder.buildClient(context, Looper.getMainLooper(), createClientSettingsBuilder().build(), options, null, null);
                client.connect(service);
            }
            call.remoteCall.accept(client, source);
        } catch (RemoteException | RuntimeException e) {
            source.trySetException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.toString())));
        }
    }

    /** Call settings; only the defaults exist here. */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
