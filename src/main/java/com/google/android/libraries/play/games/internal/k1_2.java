package com.google.android.libraries.play.games.internal;

import androidx.emoji2.text.o_2;

/**
 * Handle of a submitted request; a is its task.
 */
public final class k1_2 {
    public o_2 a;
}
