package com.google.android.gms.games;

import android.content.Context;

import app.games.AchievementsClientImpl;
import app.games.GamesClientHolder;
import app.games.PlayGamesSdkInitializer;

/**
 * The game's entry to the games SDK: initialize once at start, then get the clients.
 */
public final class PlayGamesSdk {
    private PlayGamesSdk() {
    }

    public static void initialize(final Context context) {
        PlayGamesSdkInitializer.initialize(context);
    }

    public static AchievementsClient getAchievementsClient() {
        return new AchievementsClientImpl(GamesClientHolder.getInstance(PlayGamesSdkInitializer.getApplication()).client);
    }
}
