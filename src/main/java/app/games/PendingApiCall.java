package app.games;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call waiting for sign-in and the source of the task its caller holds.
 */
public final class PendingApiCall {
    public final GoogleApiCall apiCall;
    public final TaskCompletionSource completionSource;

    public PendingApiCall(final GoogleApiCall apiCall, final TaskCompletionSource completionSource) {
        this.apiCall = apiCall;
        this.completionSource = completionSource;
    }
}
