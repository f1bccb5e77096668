/*
 * Describes a read against the games service and also performs it. A caller builds an instance
 * with request type 0, 3, 5, 7 or 9 and calls execute, which wraps a new instance carrying the
 * matching remote type and the same forceReload flag into a read TaskApiCall. The framework later
 * calls accept on that inner instance with the connected client and the task's completion source.
 * accept then writes a callback stub built around that completion source, plus the flag, into a
 * parcel and sends it under a per-type transaction code.
 */
package app.games;

import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.callbacks.CallbackStub;
import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

public final class GamesReadCall implements CallDescriptor, RemoteCall {

    // execute() maps each request type to the remote-call type handled in accept()

    public final int type;
    /**
     * Copied unchanged into the remote instance and sent as int 1 for true and 0 for false.
     */
    public final boolean forceReload;

    public GamesReadCall(int type, boolean forceReload) {
        this.type = type;
        this.forceReload = forceReload;
    }

    @Override
    public Task execute(GoogleApi api) {
        // Any type other than 0, 3, 5, 7 or 9 falls to the default branch and reads with remote
        // type 10; for example, type 3 becomes remote type 2 under method key 6727.
        switch (type) {
            case 0:
                return api.doRead(TaskApiCall.builder().run(new GamesReadCall(1, forceReload)).setMethodKey(6693).build());
            case 3:
                return api.doRead(TaskApiCall.builder().run(new GamesReadCall(2, forceReload)).setMethodKey(6727).build());
            case 5:
                return api.doRead(TaskApiCall.builder().run(new GamesReadCall(4, forceReload)).setMethodKey(6702).build());
            case 7:
                return api.doRead(TaskApiCall.builder().run(new GamesReadCall(6, forceReload)).setMethodKey(6708).build());
            case 9:
                return api.doRead(TaskApiCall.builder().run(new GamesReadCall(8, forceReload)).setMethodKey(6710).build());
            default:
                return api.doRead(TaskApiCall.builder().run(new GamesReadCall(10, forceReload)).setMethodKey(6720).build());
        }
    }

    @Override
    public void accept(Object client, Object source) {
        // accept branches on remote types 1, 2, 4, 6 and 8; type 10 and any other value, such as a
        // request type passed here directly, take the default branch.
        int type = this.type;
        boolean forceReload = this.forceReload;
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        GamesClientImpl gamesClientImpl = (GamesClientImpl) client;

        switch (type) {
            case 1:
                try {
                    // A SecurityException thrown while getting the service or sending is not
                    // rethrown but handed with the completion source to failWithSecurityException;
                    // the same handling repeats in every case.
                    ServiceProxyBase service = (GamesService) gamesClientImpl.getService();
                    CallbackStub callback = new CallbackStub(completionSource, 6);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    // Parcel values are read back in write order, so the binder-then-flag sequence
                    // fixes the layout this transaction code is sent with.
                    parcel.writeInt(forceReload ? 1 : 0);
                    service.transact(6001, parcel);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(completionSource, e);
                    return;
                }
            case 2:
                // Only this case records the call on the client's tracker, and it does so before
                // the try, so the call is recorded even if getting the service then fails.
                gamesClientImpl.callTracker.recordCall();
                try {
                    ServiceProxyBase service = (GamesService) gamesClientImpl.getService();
                    CallbackStub callback = new CallbackStub(completionSource, 9);
                    Parcel parcel = service.obtainParcel();
                    // Unlike the other cases, the binder goes through ParcelUtil.writeBinder
                    // rather than writeStrongBinder directly.
                    ParcelUtil.writeBinder(parcel, callback);
                    parcel.writeInt(forceReload ? 1 : 0);
                    service.transact(12016, parcel);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(completionSource, e);
                    return;
                }
            case 4:
                try {
                    ServiceProxyBase service = (GamesService) gamesClientImpl.getService();
                    CallbackStub callback = new CallbackStub(completionSource, 13);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(forceReload ? 1 : 0);
                    service.transact(6503, parcel);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(completionSource, e);
                    return;
                }
            case 6:
                try {
                    ServiceProxyBase service = (GamesService) gamesClientImpl.getService();
                    CallbackStub callback = new CallbackStub(completionSource, 1);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(forceReload ? 1 : 0);
                    service.transact(17001, parcel);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(completionSource, e);
                    return;
                }
            case 8:
                try {
                    ServiceProxyBase service = (GamesService) gamesClientImpl.getService();
                    CallbackStub callback = new CallbackStub(completionSource, 2);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    // This transaction carries an extra string slot between the binder and the
                    // flag, always null here.
                    parcel.writeString(null);
                    parcel.writeInt(forceReload ? 1 : 0);
                    service.transact(13006, parcel);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(completionSource, e);
                    return;
                }
            default:
                try {
                    ServiceProxyBase service = (GamesService) gamesClientImpl.getService();
                    CallbackStub callback = new CallbackStub(completionSource, 0);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback);
                    parcel.writeInt(forceReload ? 1 : 0);
                    service.transact(12002, parcel);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.failWithSecurityException(completionSource, e);
                    return;
                }
        }
    }
}
