package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

/**
 * The game's client for recall: access to the player's recall session.
 */
public interface RecallClient {
    Task requestRecallAccess();
}
