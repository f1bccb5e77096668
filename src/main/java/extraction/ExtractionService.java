package extraction;

import android.content.Intent;
import android.os.Bundle;

import app.games.SwitchRunnable;
import app.splitinstall.AssetPackServiceClient;

import com.google.android.play.core.assetpacks.bn;

import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * Extracts the asset packs that the store hands over as session bundles, on its executor, and
 * sends pack states to the engine's listeners. Listeners are added and removed under the
 * service's lock, which state delivery holds too.
 */
public final class ExtractionService {

    public final SessionStore sessionStore;
    public final ExtractorLooper extractorLooper;
    public final HashSet stateListeners = new HashSet();
    private final Executor executor;

    public ExtractionService(final AssetPackServiceClient client, final PackStorage storage, final Executor executor) {
        this.executor = executor;
        this.sessionStore = new SessionStore(storage);
        this.extractorLooper = new ExtractorLooper(this, client, storage);
    }

    public synchronized void addStateListener(final com.unity3d.player.d listener) {
        stateListeners.add(listener);
    }

    /** A session bundle from the store: the extraction loop runs on the executor. */
    public void onSessionBundle(final Bundle bundle) {
        executor.execute(new SwitchRunnable(3, this, bundle));
    }

    public void onStateChange(final bn state) {
        new SwitchRunnable(4, this, state).run();
    }

    /** An intent from the store, whose extras are a session bundle. */
    public void onIntent(final Intent intent) {
        executor.execute(new SwitchRunnable(6, new IntentForwarder(this), intent));
    }

    public void handleIntent(final Intent intent) {
        new SwitchRunnable(3, this, intent.getExtras()).run();
    }
}
