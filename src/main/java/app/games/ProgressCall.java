/*
 * Handles step-based achievement updates, both as a call object and as the remote call it runs.
 * toTask maps an outer type to an inner one and keeps the id and amount: 0 becomes 3 (write, key
 * 6696), 1 becomes 2 (write, key 6697), 4 becomes 5 (write, key 6729), and any other type becomes
 * 7 (read, key 6716). accept receives the games client and a TaskCompletionSource. It sends type 2
 * as transaction 7003 and type 3 as 5025, adds type 5 to a per-client batch, and passes any other
 * type to updateAchievementSteps.
 */
package app.games;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.callbacks.CallbackStub;
import games.callbacks.ClientHolder;
import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ProgressCall implements CallDescriptor, RemoteCall {
    /**
     * Selects both the toTask mapping and the accept branch. Values 0, 1 and 4 come from callers,
     * and 2, 3, 5 and 7 are the inner values that accept acts on.
     */
    public final int type;
    public final String achievementId;
    /**
     * Sent as it is. setSteps passes its target count through this same field.
     */
    public final int incrementAmount;

    public ProgressCall(String achievementId, int incrementAmount, int type) {
        this.type = type;
        this.achievementId = achievementId;
        this.incrementAmount = incrementAmount;
    }

    @Override
    public final Task toTask(GoogleApi googleApi) {
        int incrementAmount = this.incrementAmount;
        // Example: increment("a", 3) builds ProgressCall("a", 3, 0). This becomes
        // ProgressCall("a", 3, 3) with key 6696, and its accept sends transaction 5025.
        switch (this.type) {
            case 0:
                return googleApi.doWrite(TaskApiCall.builder().run(new ProgressCall(this.achievementId, incrementAmount, 3)).setMethodKey(6696).build());
            case 1:
                return googleApi.doWrite(TaskApiCall.builder().run(new ProgressCall(this.achievementId, incrementAmount, 2)).setMethodKey(6697).build());
            case 4:
                return googleApi.doWrite(TaskApiCall.builder().run(new ProgressCall(this.achievementId, incrementAmount, 5)).setMethodKey(6729).build());
            // Any type other than 0, 1 or 4 lands here, including inner values, and becomes a read
            // with type 7. accept then passes that to updateAchievementSteps.
            default:
                return googleApi.doRead(TaskApiCall.builder().run(new ProgressCall(this.achievementId, incrementAmount, 7)).setMethodKey(6716).build());
        }
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        String achievementId = this.achievementId;
        int incrementAmount = this.incrementAmount;
        switch (this.type) {
            case 2: {
                GamesClientImpl gamesClientImpl = (GamesClientImpl) client;
                // getClass throws NullPointerException at once if client is null, before any
                // parcel is obtained.
                gamesClientImpl.getClass();
                CallbackStub callbackStub;
                // With no completion source, null is passed to writeCallback in place of a stub.
                if (taskCompletionSource == null) {
                    callbackStub = null;
                } else {
                    callbackStub = new CallbackStub(taskCompletionSource, 4);
                }
                try {
                    ServiceProxyBase gamesService = (GamesService) gamesClientImpl.getService();
                    ClientSettings clientSettings = gamesClientImpl.settingsHolder.settings;
                    IBinder binder = clientSettings.binder;
                    Bundle bundle = clientSettings.toBundle();
                    // Field order is callback, id, amount, binder, then settings bundle. The
                    // service reads them in this order.
                    Parcel parcel = gamesService.createRequestParcel();
                    ParcelUtils.writeCallback(parcel, callbackStub);
                    parcel.writeString(achievementId);
                    parcel.writeInt(incrementAmount);
                    parcel.writeStrongBinder(binder);
                    ParcelUtils.writeBundle(parcel, bundle);
                    // transactVoid waits for the reply, rethrows any exception the service wrote
                    // into it, and recycles both parcels.
                    gamesService.transactVoid(7003, parcel);
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
                }
                return;
            }
            case 3: {
                GamesClientImpl gamesClientImpl = (GamesClientImpl) client;
                gamesClientImpl.getClass();
                CallbackStub callbackStub;
                if (taskCompletionSource == null) {
                    callbackStub = null;
                } else {
                    callbackStub = new CallbackStub(taskCompletionSource, 4);
                }
                try {
                    ServiceProxyBase gamesService = (GamesService) gamesClientImpl.getService();
                    ClientSettings clientSettings = gamesClientImpl.settingsHolder.settings;
                    IBinder binder = clientSettings.binder;
                    Bundle bundle = clientSettings.toBundle();
                    Parcel parcel = gamesService.createRequestParcel();
                    ParcelUtils.writeCallback(parcel, callbackStub);
                    parcel.writeString(achievementId);
                    parcel.writeInt(incrementAmount);
                    parcel.writeStrongBinder(binder);
                    ParcelUtils.writeBundle(parcel, bundle);
                    // Same layout as type 2; only the transaction code differs.
                    gamesService.transactVoid(5025, parcel);
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(taskCompletionSource, e);
                }
                return;
            }
            case 5: {
                GamesClientImpl gamesClientImpl = (GamesClientImpl) client;
                // first holds an AtomicReference to the shared ClientHolder, and second holds the
                // client used to build one when none exists yet.
                androidx.emoji2.text.SwitchCall incrementHolder = gamesClientImpl.incrementHolder;
                AtomicReference reference = (AtomicReference) incrementHolder.first;
                ClientHolder clientHolder = (ClientHolder) reference.get();
                // Lazily publishes one shared holder; a racing thread's instance wins if it got there first.
                lookup: {
                    if (clientHolder == null) {
                        clientHolder = new ClientHolder((GamesClientImpl) incrementHolder.second);
                        // compareAndSet is retried only while the reference is still null. Once
                        // another thread has set it, the loop ends and that thread's holder is
                        // read back.
                        do {
                            if (reference.compareAndSet(null, clientHolder)) {
                                break lookup;
                            }
                        } while (reference.get() == null);
                        clientHolder = (ClientHolder) reference.get();
                    }
                }
                // Accumulates steps per achievement; the first one schedules a delayed task.
                synchronized (clientHolder.lock) {
                    // Only the first increment seen while the flag is clear posts the runnable,
                    // with a 1000 ms delay. Later increments only add to the counts while the flag
                    // stays set.
                    if (!clientHolder.flushScheduled) {
                        clientHolder.flushScheduled = true;
                        clientHolder.handler.postDelayed(new androidx.fragment.app.SwitchTask(7, clientHolder), 1000L);
                    }
                    HashMap pending = clientHolder.pendingIncrements;
                    // Counters are keyed by achievement id, so each id gets its own running total.
                    AtomicInteger atomicInteger = (AtomicInteger) pending.get(achievementId);
                    if (atomicInteger == null) {
                        atomicInteger = new AtomicInteger();
                        pending.put(achievementId, atomicInteger);
                    }
                    // Example: increments of 2 and then 3 for the same id inside the window leave
                    // 5 in that id's counter. The counter is an int, so a very large sum wraps
                    // around.
                    atomicInteger.addAndGet(incrementAmount);
                }
                return;
            }
            // Reached by type 7 from toTask's read path and by any other unmatched type. The flags
            // true and false are passed unchanged.
            default:
                ((GamesClientImpl) client).updateAchievementSteps(taskCompletionSource, achievementId, incrementAmount, true, false);
                return;
        }
    }
}
