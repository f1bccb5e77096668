/*
 * Forwards the exception of a failed age-signals task to UnityAgeSignals together with its error
 * callback, choosing the notifier by kind.
 */
package m0;

import com.daltelix.agesignals.AgeSignalsErrorCallback;
import com.daltelix.agesignals.UnityAgeSignals;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of an age-signals task. Kind 0: access request, 1: signals check.
 */
public final class AgeSignalsFailureListener implements OnFailureListener {

    public final AgeSignalsErrorCallback target;
    public final int kind;

    public AgeSignalsFailureListener(final AgeSignalsErrorCallback target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(final Exception exception) {
        // Any kind other than 0, not only 1, is reported as a signals check error.
        if (kind == 0) {
            UnityAgeSignals.notifyAccessError(target, exception);
        } else {
            UnityAgeSignals.notifyCheckError(target, exception);
        }
    }
}
