package com.google.android.gms.games;

/**
 * A player of the game.
 */
public interface Player {
    String getPlayerId();

    String getDisplayName();
}
