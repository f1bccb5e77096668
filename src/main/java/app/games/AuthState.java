package app.games;

/**
 * Type representing the auth state for player authentication.
 */
public enum AuthState implements AuthenticationState
{
    /**
     * State before authentication starts. The last two constants are its outcomes.
     */
    UNINITIALIZED,
    AUTHENTICATING,
    AUTHENTICATED,
    AUTHENTICATION_FAILED
}
