/*
 * Builds the process's games client state at construction: an authentication manager over the
 * application's foreground activity tracker, and the task client that shares it.
 */
package app.games;

import android.app.Application;

import games.callbacks.ForegroundActivityTracker;
import gamesclient.ClientRegistry;
import gamesupport.ClientFactory;

/**
 * The process's games client: the player's authentication and the task client that the game's
 * calls go through.
 */
public final class GamesClientManager {
    public final Application application;
    public final ClientRegistry registry;
    public final ClientFactory factory;
    public final AuthenticationManager authenticationManager;
    public final GamesTaskClient client;

    public GamesClientManager(final Application application, final ClientRegistry registry, final ClientFactory factory) {
        this.application = application;
        this.registry = registry;
        this.factory = factory;
        // The manager must exist before the client on the next line, which keeps this same
        // instance, so sign-in state and the calls waiting on it are shared.
        this.authenticationManager = new AuthenticationManager(ForegroundActivityTracker.getInstance(application));
        this.client = new GamesTaskClient(authenticationManager);
    }
}
