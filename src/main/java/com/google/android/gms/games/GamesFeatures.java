package com.google.android.gms.games;

import com.google.android.gms.common.Feature;

/**
 * Features of the games service that calls require.
 */
public final class GamesFeatures {
    // Recall access.
    public static final Feature[] RECALL_ACCESS = {new Feature("games_recall", 1L)};

    private GamesFeatures() {
    }
}
