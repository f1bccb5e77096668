package packservice;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One call to the asset pack service. The client's connection runs it once the service is bound;
 * source is failed when the service cannot be bound.
 */
public abstract class RemoteTask {

    public final TaskCompletionSource source;

    protected RemoteTask(final TaskCompletionSource source) {
        this.source = source;
    }

    public abstract void execute();
}
