package com.google.android.libraries.play.games.internal;

import androidx.emoji2.text.o_2;

/**
 * Handle of a submitted request, holding its task.
 */
public final class PendingRequest {
    public o_2 task;
}
