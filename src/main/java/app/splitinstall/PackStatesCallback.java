package app.splitinstall;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.bn;

import extraction.PackStorage;

import java.util.HashMap;

import packservice.ServiceCallback;

/**
 * Turns the service's states reply into the task's result: one state for each pack of the reply,
 * with the version extracted on the device. A state that differs from the tracked one goes to the
 * listener.
 */
final class PackStatesCallback implements ServiceCallback {

    private final AssetPackServiceClient client;
    private final TaskCompletionSource taskSource;
    private final PackStorage packInfoSource;
    private final HashMap packStateTracker;
    private final androidx.core.graphics.SwitchCallback listener;

    PackStatesCallback(final AssetPackServiceClient client, final TaskCompletionSource taskSource, final PackStorage packInfoSource,
            final HashMap packStateTracker, final androidx.core.graphics.SwitchCallback listener) {
        this.client = client;
        this.taskSource = taskSource;
        this.packInfoSource = packInfoSource;
        this.packStateTracker = packStateTracker;
        this.listener = listener;
    }

    @Override
    public void onResult(final Bundle reply) {
        final HashMap states = new HashMap();
        for (final String name : reply.keySet()) {
            final Bundle pack = reply.getBundle(name);
            final bn state = new bn(name, pack.getInt("status"), pack.getLong("bytes_downloaded"), pack.getLong("total_bytes"), packInfoSource.version(name));
            states.put(name, state);
            final Object last;
            synchronized (packStateTracker) {
                last = packStateTracker.put(name, state);
            }
            if (listener != null && !state.equals(last)) {
                listener.accept(state);
            }
        }
        taskSource.trySetResult(states);
    }

    @Override
    public void onError(final int errorCode) {
        AssetPackServiceClient.logger.error("getPackStates for %s failed: %d", client.packageName, errorCode);
        taskSource.trySetException(new RuntimeException("Asset pack service error " + errorCode));
    }
}
