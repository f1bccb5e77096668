/*
 * Runs the job chosen by kind on first and second, casting both to the types that job expects, so
 * a wrong pairing throws ClassCastException only when run. Kinds 0 to 10 cover these jobs:
 * chaining a task into a completion source, running or queuing a call that needs authentication,
 * opening an overflow popup, driving the asset extraction loop, notifying pack state listeners,
 * running a session store operation, forwarding an intent, applying merged or completed packs to
 * storage, delivering a loaded typeface and feeding a consumer. Any other kind passes a live
 * activity to a callback.
 */
package app.games;

import activity.ActivityCallback;
import activity.ActivityHolder;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.play.games.internal.ExtractionTask;
import com.google.android.play.core.assetpacks.bn;

import extraction.ChunkExtractionTask;
import extraction.ExtractionException;
import extraction.ExtractionService;
import extraction.ExtractorLooper;
import extraction.IntentForwarder;
import extraction.PackCompletionHandler;
import extraction.PackCompletionTask;
import extraction.PackVerificationTask;
import extraction.SessionBundleOperation;
import extraction.SessionFailureHandler;
import extraction.SessionOperation;
import extraction.SessionRequest;
import extraction.SessionStore;
import extraction.SliceMergeHandler;
import extraction.SliceMergeTask;
import extraction.SlicePatchTask;
import extraction.SliceVerificationTask;
import provider.LazyProvider;
import util.ResultConsumer;
import widget.OverflowMenuController;
import widget.OverflowPopup;
import widget.TextViewHelper;

import java.util.HashSet;

/**
 * Runnable that performs one of several small jobs, selected by {@code kind},
 * on the two objects it was created with.
 */
final public class SwitchRunnable implements Runnable {

    final public Object first;
    final public int kind;
    final public Object second;

    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 2 and stores the popup as first and the controller as second, the order that case
     * 2 casts them in.
     */
    public SwitchRunnable(OverflowMenuController controller, OverflowPopup popup) {
        this.kind = 2;
        this.second = controller;
        this.first = popup;
    }

    public void run() {
        switch (this.kind) {
            // TaskResultListener kind 1 copies the task's result or exception into the completion
            // source in second.
            case 0:
                ((TaskSource) this.first).getTask().addOnCompleteListener(new TaskResultListener((TaskCompletionSource) this.second, 1));
                return;
            case 1:
                AuthenticationManager manager = (AuthenticationManager) this.first;
                RequestTaskPair pendingCall = (RequestTaskPair) this.second;
                // Reading the state and adding to pendingCalls happen only on the main thread,
                // which keeps this check and the queueing in step.
                com.google.android.gms.common.internal.Preconditions.checkMainThread("Must be called on the main thread.");
                AuthenticationState state = manager.authenticationState.get();
                // When authenticated, the request runs against the stored GoogleApi, and its
                // outcome reaches the pending call through a kind 10 SwitchCallback.
                if (state == AuthenticationState.AUTHENTICATED) {
                    GoogleApi api = manager.apiReference.get();
                    pendingCall.request.execute(api).addOnCompleteListener(TaskExecutor.INSTANCE, new androidx.core.graphics.SwitchCallback(10, pendingCall));
                } else if (state == AuthenticationState.AUTHENTICATION_FAILED) {
                    // A failed sign-in fails the call at once with SIGN_IN_REQUIRED instead of
                    // queuing it.
                    pendingCall.completionSource.setException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
                } else {
                    // Not authenticated yet: run the call once authentication finishes.
                    manager.pendingCalls.add(pendingCall);
                }
                return;
            case 2:
                OverflowPopup popup = (OverflowPopup) this.first;
                OverflowMenuController controller = (OverflowMenuController) this.second;
                View view = controller.menuView;
                // Does nothing unless the menu view is attached to a window; without a token the
                // popup cannot be shown.
                if (view != null && view.getWindowToken() != null) {
                    if (!popup.isShowing()) {
                        if (popup.anchorView != null) {
                            // A popup with no anchor view is never shown, and overflowPopup keeps
                            // its old value.
                            popup.showPopup(0, 0, false, false);
                            controller.overflowPopup = popup;
                        }
                    } else {
                        controller.overflowPopup = popup;
                    }
                }
                // Cleared on every path, so a new open request can be posted later.
                controller.postedOpenRunnable = null;
                return;
            case 3:
                ExtractionService extractionService = (ExtractionService) this.first;
                Bundle bundle = (Bundle) this.second;
                // The extraction loop starts only if the session operation on this bundle returns
                // true.
                if (((Boolean) extractionService.sessionStore.execute(new SessionBundleOperation(extractionService.sessionStore, bundle, 1))).booleanValue()) {
                    ExtractorLooper looper = extractionService.extractorLooper;
                    LazyProvider failureHandlerProvider = looper.failureHandlerProvider;
                    Logger logger = ExtractorLooper.logger;
                    logger.debug("Run extractor loop");
                    // The compareAndSet lets only one loop run at a time; a second caller logs a
                    // warning and returns.
                    if (looper.looping.compareAndSet(false, true)) {
                        // Take and run extraction tasks until none are left.
                        while (true) {
                            ExtractionTask task;
                            try {
                                task = looper.taskFinder.findNextTask();
                            } catch (ExtractionException e) {
                                logger.error("Error while getting next extraction task: %s", e.getMessage());
                                // A lookup error that carries a session id of 0 or more marks that
                                // session failed, and a negative id is only logged.
                                if (e.sessionId >= 0) {
                                    ((SessionFailureHandler) failureHandlerProvider.get()).onSessionFailed(e.sessionId);
                                    looper.handleFailure(e.sessionId, e);
                                }
                                // A null task makes a lookup error end the loop in the same way as
                                // running out of tasks.
                                task = null;
                            }
                            if (task != null) {
                                try {
                                    // Each task goes to the handler for its class; an unknown type
                                    // is logged and skipped, and the loop goes on.
                                    if (task instanceof ChunkExtractionTask) {
                                        looper.chunkExtractionHandler.handle((ChunkExtractionTask) task);
                                    } else if (task instanceof SliceVerificationTask) {
                                        looper.sliceVerificationHandler.handle((SliceVerificationTask) task);
                                    } else if (task instanceof SlicePatchTask) {
                                        looper.slicePatchHandler.handle((SlicePatchTask) task);
                                    } else if (task instanceof SliceMergeTask) {
                                        looper.sliceMergeHandler.handle((SliceMergeTask) task);
                                    } else if (task instanceof PackVerificationTask) {
                                        looper.packVerificationHandler.handle((PackVerificationTask) task);
                                    } else if (task instanceof PackCompletionTask) {
                                        looper.packCompletionHandler.handle((PackCompletionTask) task);
                                    } else {
                                        logger.error("Unknown task type: %s", task.getClass().getName());
                                    }
                                } catch (Exception e) {
                                    // A handler failure marks only that task's session as failed,
                                    // and the loop moves on to the next task.
                                    logger.error("Error during extraction task: %s", e.getMessage());
                                    ((SessionFailureHandler) failureHandlerProvider.get()).onSessionFailed(task.sessionId);
                                    looper.handleFailure(task.sessionId, e);
                                }
                            } else {
                                // Resetting the flag lets a later run start a fresh loop.
                                looper.looping.set(false);
                                return;
                            }
                        }
                    } else {
                        logger.warn("runLoop already looping; return");
                    }
                }
                return;
            case 4:
                ExtractionService service = (ExtractionService) this.first;
                bn packState = (bn) this.second;
                synchronized (service) {
                    // Iterating over a copy of the listeners keeps a listener that adds or removes
                    // listeners during its callback from disturbing this loop.
                    for (Object item : new HashSet(service.stateListeners)) {
                        com.unity3d.player.d listener = (com.unity3d.player.d) item;
                        listener.onStateUpdate(packState);
                    }
                }
                return;
            case 5:
                SessionStore store = (SessionStore) this.first;
                int sessionId = ((SessionRequest) this.second).sessionId;
                // Runs a SessionOperation for the request's session id through the store.
                store.execute(new SessionOperation(store, sessionId));
                return;
            case 6:
                IntentForwarder forwarder = (IntentForwarder) this.first;
                Intent intent = (Intent) this.second;
                forwarder.target.handleIntent(intent);
                return;
            case 7:
                SliceMergeHandler mergeHandler = (SliceMergeHandler) this.first;
                SliceMergeTask mergeTask = (SliceMergeTask) this.second;
                // Records the merged pack's name, pack version and app version code in pack
                // storage.
                mergeHandler.packStorage.apply(mergeTask.packName, mergeTask.packVersion, mergeTask.appVersionCode);
                return;
            case 8:
                PackCompletionHandler completionHandler = (PackCompletionHandler) this.first;
                PackCompletionTask completionTask = (PackCompletionTask) this.second;
                // Applies the same three values for a completed pack.
                completionHandler.packStorage.apply(completionTask.packName, completionTask.packVersion, completionTask.appVersionCode);
                return;
            // Unwraps the target of the SwitchCallback in first as a TextViewHelper and gives it
            // the loaded typeface.
            case 9:
                ((TextViewHelper) ((androidx.core.graphics.SwitchCallback) this.first).target).onTypefaceLoaded((Typeface) this.second);
                return;
            case 10:
                ((ResultConsumer) this.first).accept(this.second);
                return;
            // If the holder no longer has an activity, the callback is skipped without error.
            default:
                ActivityHolder holder = (ActivityHolder) this.first;
                ActivityCallback callback = (ActivityCallback) this.second;
                Activity activity = holder.getActivity();
                if (activity != null) {
                    callback.onActivity(activity);
                    return;
                }
                return;
        }
    }
}
