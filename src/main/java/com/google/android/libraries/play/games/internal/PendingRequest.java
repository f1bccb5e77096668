package com.google.android.libraries.play.games.internal;

import androidx.emoji2.text.SwitchCall;

/**
 * Handle of a submitted request, holding its task.
 */
public final class PendingRequest {
    public SwitchCall task;
}
