package app.games;

/**
 * What a sign-in with scopes is sent for: the game-run token (first) and whether the service may
 * ask the player (second).
 */
public final class AccountInfo {
    public final String first;
    public final boolean second;

    public AccountInfo(final String first, final boolean second) {
        this.first = first;
        this.second = second;
    }
}
