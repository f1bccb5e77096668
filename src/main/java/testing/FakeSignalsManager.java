package testing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import requests.CheckRequest;

import signals.AccessRequest;
import signals.AccessResult;
import signals.DefaultAccessResult;
import signals.DefaultSignalsResult;
import signals.SignalsManager;
import signals.SignalsResult;

/**
 * Answers each request with the value or the error it holds. A new fake holds values with every
 * field absent.
 */
public final class FakeSignalsManager implements SignalsManager {

    public SignalsResult signals = new DefaultSignalsResult(null, null, null, null, null, null);
    public Exception signalsError;
    public AccessResult access = new DefaultAccessResult(null);
    public Exception accessError;

    @Override
    public Task checkSignals(final CheckRequest request) {
        return signalsError != null ? Tasks.forException(signalsError) : Tasks.forResult(signals);
    }

    @Override
    public Task requestAccess(final AccessRequest request) {
        return accessError != null ? Tasks.forException(accessError) : Tasks.forResult(access);
    }
}
