/*
 * Wraps GoogleApi so that write can send a SignInResult through the GamesConnectClient that
 * GamesClientBuilder creates for the API constant, returning the Task for that call.
 */
package app.games;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public final class GamesConnectApi extends GoogleApi {
    public static final Api API = new Api<>("GamesConnect.API", new GamesClientBuilder(), new Api.ClientKey());

    public final Task write(SignInResult signInResult, boolean autoResolveRequired) {
        TaskApiCall call = TaskApiCall.builder().run(new androidx.emoji2.text.SwitchCall(11, this, signInResult)).setMethodKey(6737).setAutoResolveMissingFeatures(autoResolveRequired).build();
        // One flag drives both choices: it turns on auto-resolution of missing features and picks
        // doWrite, or turns both off and picks doBestEffortWrite.
        return autoResolveRequired ? doWrite(call) : doBestEffortWrite(call);
    }

    public GamesConnectApi(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
