package com.google.android.gms.games;

import com.google.android.gms.common.Feature;

/**
 * Features of the games service that calls require.
 */
public final class zzd {
    // Recall access.
    public static final Feature[] zze = {new Feature("games_recall", 1L)};

    private zzd() {
    }
}
