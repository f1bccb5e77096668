/*
 * Defers one call until run: with kind 1 it passes the three stored objects, as a signals manager,
 * a result callback and an error callback, to UnityAgeSignals.runCheckAgeSignals.
 */
package androidx.emoji2.text;

import com.daltelix.agesignals.AgeSignalsCallback;
import com.daltelix.agesignals.AgeSignalsErrorCallback;
import com.daltelix.agesignals.UnityAgeSignals;

import signals.SignalsManager;

/**
 * Runnable over three objects. Kind 1: checks age signals with (manager, callback, errorCallback).
 */
public final class TripleSwitchRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleSwitchRunnable(final Object first, final Object second, final Object third, final int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The casts happen only when run is called, so a wrongly typed object fails here
                // with ClassCastException, not at construction.
                UnityAgeSignals.runCheckAgeSignals((SignalsManager) first, (AgeSignalsCallback) second, (AgeSignalsErrorCallback) third);
                break;
            // Any other kind makes run return without doing anything.
            default:
                break;
        }
    }
}
