package app.games;

/**
 * The authentication state as SwitchRunnable reads it; its values are the AuthState constants.
 */
public interface AuthenticationState {
    AuthState AUTHENTICATED = AuthState.AUTHENTICATED;
    AuthState AUTHENTICATION_FAILED = AuthState.AUTHENTICATION_FAILED;
}
