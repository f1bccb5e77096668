/*
 * Client that requests recall access from Games services, registered under the static Recall.API
 * definition. requestRecallAccess first runs a call on the RecallBackend and, only when that task
 * succeeds, chains a continuation that holds the prepared remote call.
 */
package app.games;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.RecallClient;
import com.google.android.gms.games.GamesFeatures;
import com.google.android.gms.tasks.Task;

public final class RecallApiClient
        extends GoogleApi
        implements RecallClient {
    public static final Api API;
    public final RecallBackend backend;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        DefaultClientBuilder clientBuilder = new DefaultClientBuilder();
        API = new Api("Recall.API", clientBuilder, clientKey);
    }

    public RecallApiClient(Activity activity, RecallBackend recallBackend) {
        super(activity, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.backend = recallBackend;
    }

    @Override
    public final Task requestRecallAccess() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setMethodKey(6742);
        // The built call needs the RECALL_ACCESS feature and will not try to resolve it
        // automatically when it is missing.
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures(GamesFeatures.RECALL_ACCESS);
        androidx.core.graphics.SwitchCallback remoteCall = new androidx.core.graphics.SwitchCallback(11, this);
        TaskApiCall call = builder.run(remoteCall).build();
        RecallBackend recallBackend = this.backend;
        // Throws NullPointerException here if backend is null, before the backend call is created.
        recallBackend.getClass();
        Task task = RecallBackend.wrap(new BackendCall(recallBackend, 1));
        androidx.emoji2.text.SwitchCall continuation = new androidx.emoji2.text.SwitchCall(10, this, call);
        // onSuccessTask skips the continuation when the backend task fails, and the returned task
        // then fails with that same exception.
        return task.onSuccessTask(continuation);
    }
}
