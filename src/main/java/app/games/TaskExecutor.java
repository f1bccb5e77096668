package app.games;

import java.util.concurrent.Executor;

/**
 * Runs a task listener at once, on the thread that completes the task.
 */
public final class TaskExecutor implements Executor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    @Override
    public void execute(final Runnable command) {
        command.run();
    }
}
