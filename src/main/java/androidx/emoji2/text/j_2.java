package androidx.emoji2.text;

import com.daltelix.agesignals.AgeSignalsCallback;
import com.daltelix.agesignals.AgeSignalsErrorCallback;
import com.daltelix.agesignals.UnityAgeSignals;

import signals.SignalsManager;

/**
 * Runnable over three objects. Kind 1: checks age signals with (manager, callback, errorCallback).
 */
public final class j_2 implements Runnable {

    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public j_2(final Object a, final Object b, final Object c, final int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                UnityAgeSignals.runCheckAgeSignals((SignalsManager) a, (AgeSignalsCallback) b, (AgeSignalsErrorCallback) c);
                break;
            default:
                break;
        }
    }
}
