package app.games;

import com.google.android.gms.tasks.Task;

/**
 * Anything that hands out a task.
 */
public interface TaskSource {
    Task getTask();
}
