package extraction;

import app.games.Logger;
import app.games.SwitchRunnable;
import app.splitinstall.AssetPackServiceClient;

import java.util.concurrent.atomic.AtomicBoolean;

import provider.LazyProvider;

/**
 * The extraction loop's state (SwitchRunnable kind 3 runs it): the finder of the next step, a
 * handler for each kind of step, and the flag that lets one loop run at a time.
 */
public final class ExtractorLooper {

    public static final Logger logger = new Logger("ExtractorLooper");

    public final LazyProvider failureHandlerProvider;
    public final AtomicBoolean looping = new AtomicBoolean(false);
    public final SessionStore taskFinder;
    public final ChunkExtractionHandler chunkExtractionHandler;
    public final SliceVerificationHandler sliceVerificationHandler;
    public final SlicePatchHandler slicePatchHandler;
    public final SliceMergeHandler sliceMergeHandler;
    public final PackVerificationHandler packVerificationHandler;
    public final PackCompletionHandler packCompletionHandler;

    public ExtractorLooper(final ExtractionService service, final AssetPackServiceClient client, final PackStorage storage) {
        this.taskFinder = service.sessionStore;
        this.failureHandlerProvider = new LazyProvider(() -> new SessionFailureHandler(service, storage));
        this.chunkExtractionHandler = new ChunkExtractionHandler(client, storage);
        this.sliceVerificationHandler = new SliceVerificationHandler(storage);
        this.slicePatchHandler = new SlicePatchHandler(storage);
        this.sliceMergeHandler = new SliceMergeHandler(storage);
        this.packVerificationHandler = new PackVerificationHandler(storage);
        this.packCompletionHandler = new PackCompletionHandler(storage, service);
    }

    /** Fails the session in the store, so the finder hands out none of its further steps. */
    public void handleFailure(final int sessionId, final Exception e) {
        new SwitchRunnable(5, taskFinder, new SessionRequest(sessionId)).run();
    }
}
