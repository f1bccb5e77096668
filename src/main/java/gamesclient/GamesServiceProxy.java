package gamesclient;

import app.games.IGamesService;

/**
 * The games service as the score and player calls see it; the client's proxy is one.
 */
public interface GamesServiceProxy extends IGamesService {
}
