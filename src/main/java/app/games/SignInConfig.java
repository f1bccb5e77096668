package app.games;

/**
 * The connect options a sign-in is made with.
 */
public interface SignInConfig extends GamesConnectOptions {
}
