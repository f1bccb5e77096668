package app.games;

import com.google.android.gms.tasks.Task;

/**
 * GamesApiClient under the name the achievements client uses.
 */
public final class GamesTaskClient extends GamesApiClient {
    public GamesTaskClient(final AuthenticationManager authenticationManager) {
        super(authenticationManager);
    }

    public Task execute(final CallDescriptor call) {
        return dispatch(call);
    }
}
