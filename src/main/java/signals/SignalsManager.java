package signals;

import com.google.android.gms.tasks.Task;

import requests.CheckRequest;

/**
 * The store's age-signals client: whether the user shares age signals with the app, and the
 * signals themselves. Both answer through a Task.
 */
public interface SignalsManager {

    Task checkSignals(CheckRequest request);

    Task requestAccess(AccessRequest request);
}
