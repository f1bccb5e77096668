/*
 * One operation that, given a GoogleApi, starts a request and returns its Task.
 */
package app.games;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public interface GoogleApiCall {
    Task execute(GoogleApi googleApi);
}
