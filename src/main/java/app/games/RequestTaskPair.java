package app.games;

import com.google.android.gms.tasks.TaskCompletionSource;

// Pairs a request with the task completion source for its result.
public final class RequestTaskPair {
    /**
     * The task of this completion source reports the result of the request.
     */
    public final GoogleApiCall request;
    public final TaskCompletionSource completionSource;

    public RequestTaskPair(GoogleApiCall request, TaskCompletionSource completionSource) {
        this.request = request;
        this.completionSource = completionSource;
    }
}
