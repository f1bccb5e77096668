package app.games;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

/**
 * A games call that schedules itself on a GoogleApi. The call classes name that step execute or
 * toTask; each overrides one, and either name reaches it.
 */
public interface CallDescriptor extends GoogleApiCall {
    @Override
    default Task execute(final GoogleApi googleApi) {
        return toTask(googleApi);
    }

    default Task toTask(final GoogleApi googleApi) {
        return execute(googleApi);
    }
}
