/*
 * Represents sign-in state as one of two shared constants; the constructor is private, so these
 * two are the only instances and can be compared by reference.
 */
package com.google.android.gms.games;

/**
 * Whether the player is signed in.
 */
public final class AuthenticationResult {
    public static final AuthenticationResult AUTHENTICATED = new AuthenticationResult(true);
    public static final AuthenticationResult NOT_AUTHENTICATED = new AuthenticationResult(false);

    public final boolean isAuthenticated;

    private AuthenticationResult(final boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    @Override
    public String toString() {
        return "AuthenticationResult{isAuthenticated=" + isAuthenticated + "}";
    }
}
