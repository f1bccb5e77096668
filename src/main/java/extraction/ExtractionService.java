package extraction;

import android.content.Context;
import android.content.Intent;

import app.games.SwitchRunnable;
import app.splitinstall.AssetPackServiceClient;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.bn;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Extracts the asset packs that the store hands over as session bundles, on its executor, and
 * sends pack states to the engine's listeners. Listeners are added and removed under the
 * service's lock, which state delivery holds too. The application has one, made by get().
 */
public final class ExtractionService {

    public static final AtomicReference<ExtractionService> instance = new AtomicReference<>();

    public final SessionStore sessionStore;
    public final ExtractorLooper extractorLooper;
    public final HashSet stateListeners = new HashSet();
    public final AssetPackServiceClient client;
    public final PackStorage storage;
    public final ExecutorService executor;
    // Hands the states that getPackStates finds changed to the engine's listeners.
    private final androidx.core.graphics.SwitchCallback stateListener = new androidx.core.graphics.SwitchCallback(19, this);

    /** The application's extraction service, with its storage, store client and executor. */
    public static ExtractionService get(final Context context) {
        synchronized (instance) {
            if (instance.get() == null) {
                final Context application = context.getApplicationContext();
                final PackStorage storage = new PackStorage(application);
                instance.set(new ExtractionService(new AssetPackServiceClient(application, storage), storage, Executors.newSingleThreadExecutor()));
            }
            return instance.get();
        }
    }

    private ExtractionService(final AssetPackServiceClient client, final PackStorage storage, final ExecutorService executor) {
        this.client = client;
        this.storage = storage;
        this.executor = executor;
        this.sessionStore = new SessionStore(storage);
        this.extractorLooper = new ExtractorLooper(this, client, storage);
    }

    public synchronized void addStateListener(final com.unity3d.player.d listener) {
        stateListeners.add(listener);
    }

    /** The state of each named pack; the engine's listeners get each state that changed. */
    public Task getPackStates(final List packNames, final HashMap packParams) {
        return client.getPackStates(packNames, packParams, stateListener);
    }

    public Task transferChunk(final int sessionId, final String moduleName, final String sliceId, final int chunkNumber, final int operation) {
        return client.transferChunk(sessionId, moduleName, sliceId, chunkNumber, operation);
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
