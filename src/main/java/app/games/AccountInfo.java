package app.games;

/**
 * What a sign-in with scopes is sent for: the game-run token and whether the service may
 * ask the player.
 */
public final class AccountInfo {
    public final String gameRunToken;
    public final boolean enabled;

    public AccountInfo(final String gameRunToken, final boolean enabled) {
        this.gameRunToken = gameRunToken;
        this.enabled = enabled;
    }
}
