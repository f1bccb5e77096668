package app.games;

import games.callbacks.ForegroundActivityTracker;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The player's authentication state and the calls that wait for it. Calls arrive through
 * SwitchRunnable kind 1 and are queued until the state settles; settle() then runs them again the
 * same way. Used on the main thread only.
 */
public final class AuthenticationManager extends AuthManager {
    public final AtomicReference<AuthenticationState> authenticationState = new AtomicReference<>(AuthState.UNINITIALIZED);
    public final ArrayList<RequestTaskPair> pendingCalls = new ArrayList<>();

    public AuthenticationManager(final ForegroundActivityTracker activityTracker) {
        super(activityTracker);
    }

    /** Sets the outcome of a sign-in and runs the calls that waited for it. */
    public void settle(final AuthState outcome) {
        authenticationState.set(outcome);
        final ArrayList<RequestTaskPair> waiting = new ArrayList<>(pendingCalls);
        pendingCalls.clear();
        for (final RequestTaskPair pendingCall : waiting) {
            new SwitchRunnable(1, this, pendingCall).run();
        }
    }
}
