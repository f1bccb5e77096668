package app.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Hands each call to the main thread, where SwitchRunnable kind 1 runs it once the player is
 * signed in, and returns the task of its result.
 */
public class GamesApiClient {
    public final AuthenticationManager authenticationManager;

    public GamesApiClient(final AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    public final Task dispatch(final CallDescriptor call) {
        final TaskCompletionSource completionSource = new TaskCompletionSource();
        TaskExecutors.MAIN_THREAD.execute(new SwitchRunnable(1, authenticationManager, new RequestTaskPair(call, completionSource)));
        return completionSource.getTask();
    }
}
