/*
 * Serves two roles, picked by the constructor. As a RemoteCall it sends a sign-in transaction with
 * mapped scopes to the Games service. As a Continuation it retries a sign-in once when the first
 * attempt failed because the service connection was suspended. target and payload are typed Object
 * and cast per role, so the constructor used decides which method may be called. The retry builds
 * a fresh GamesConnectApi from the activity if there is one, or else from the application.
 */
package app.games;

import android.app.Activity;
import android.app.Application;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.auth.SignInState;
import games.callbacks.CallbackStub;
import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;
import games.callbacks.ActivityHolder;
import games.common.SharedConstants;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

public final class SignInRetry
implements Continuation,
RemoteCall {

    /**
     * SignInState in the Continuation role; a game-run token String in the RemoteCall role.
     */
    public final Object target;
    /**
     * SignInResult in the Continuation role; the raw scope List in the RemoteCall role.
     */
    public final Object payload;
    public final boolean enabled;

    /**
     * Continuation role: then casts target and payload back to these two types.
     */
    public SignInRetry(SignInState target, SignInResult payload, boolean enabled) {
        this.target = target;
        this.payload = payload;
        this.enabled = enabled;
    }

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        com.google.android.gms.common.internal.GmsClient gamesClientImpl = (GamesClientImpl) clientObject;
        Collection scopeList = (List) this.payload;
        String gameRunToken = (String) this.target;
        ImmutableMap immutableMap = SharedConstants.DEFAULT_MAP;
        // A null scope list fails here with this message, before anything is sent.
        Objects.requireNonNull(scopeList, "Input scopes list cannot be null");
        // Each scope passes through SCOPE_MAPPER, and duplicates are dropped after mapping, so two
        // inputs that map to the same value are sent once.
        Stream stream = scopeList.stream().map(ScopeMapping.SCOPE_MAPPER).distinct();
        ReverseSafeListIterator emptyIterator = ImmutableList.EMPTY;
        ImmutableList scopes = (ImmutableList) stream.collect(ListCollectors.collector);
        IGamesService gamesService = (GamesService) gamesClientImpl.getService();
        // Wraps the caller's taskCompletionSource in the binder that is written first below.
        CallbackStub callbackStub = new CallbackStub(taskCompletionSource, 11);
        Parcel parcel = gamesService.createRequestParcel();
        // Write order must match what the service reads for this transaction: callback binder,
        // game-run token, enabled as 1 or 0, then scopes.
        parcel.writeStrongBinder(callbackStub);
        parcel.writeString(gameRunToken);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeStringList(scopes);
        gamesService.transactVoid(27012, parcel);
    }

    @Override
    public Object then(Task task) {
        SignInState signInState = (SignInState) this.target;
        SignInResult signInResult = (SignInResult) this.payload;
        // Throws NullPointerException if the state is null, before the task is inspected.
        signInState.getClass();
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // Status code 20: the service connection was suspended, so the sign-in is tried once more.
            if (exception instanceof ApiException && ((ApiException) exception).getStatusCode() == CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL) {
                CommonUtils.logError("GamesAuthenticator",
                        "Service connection suspended during the first sign-in attempt. Trying again.");
                // An attached Activity is preferred; without one the Application in
                // contextHolder.first is used, with the SignInConfig from contextHolder.second in
                // both cases.
                Activity activity = ((ActivityHolder) signInState.activityHolder).getActivity();
                androidx.emoji2.text.SwitchCall contextHolder = (androidx.emoji2.text.SwitchCall) signInState.contextHolder;
                SignInConfig signInConfig = (SignInConfig) contextHolder.second;
                GamesConnectApi gamesConnectApi;
                if (activity != null) {
                    gamesConnectApi = new GamesConnectApi(activity, GamesConnectApi.API, signInConfig,
                            GoogleApi.Settings.DEFAULT_SETTINGS);
                } else {
                    Application application = (Application) contextHolder.first;
                    gamesConnectApi = new GamesConnectApi(application, GamesConnectApi.API, signInConfig,
                            GoogleApi.Settings.DEFAULT_SETTINGS);
                }
                // The retry's own result becomes this continuation's result, with enabled passed
                // through unchanged.
                return gamesConnectApi.write(signInResult, this.enabled);
            }
        }
        // Success and any other failure return the original task unchanged.
        return task;
    }

    /**
     * RemoteCall role: target is the game-run token and payload the raw scope list.
     */
    public SignInRetry(String target, boolean enabled, List payload) {
        this.target = target;
        this.enabled = enabled;
        this.payload = payload;
    }
}
