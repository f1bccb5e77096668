/*
 * Requests an Intent from the games service for one package. toTask wraps a copy of this call as a
 * read with method key 6719. accept runs with the connected client and a TaskCompletionSource. It
 * fills a request parcel, sends transaction 12001, waits for the reply and completes the task with
 * the Intent read from that reply.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

public final class IntentRequestCall implements RemoteCall, CallDescriptor {
    public final String packageName;
    public final boolean allowRealTime;
    public final boolean allowLargeFile;
    public final int type;

    public IntentRequestCall(String packageName, boolean allowRealTime, boolean allowLargeFile, int type) {
        this.packageName = packageName;
        this.allowRealTime = allowRealTime;
        this.allowLargeFile = allowLargeFile;
        this.type = type;
    }

    @Override
    public final Task toTask(GoogleApi googleApi) {
        // The copy carries the same four fields, so the remote side sees the same request.
        return googleApi.doRead(TaskApiCall.builder().run(new IntentRequestCall(this.packageName, this.allowRealTime, this.allowLargeFile, this.type)).setMethodKey(6719).build());
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        ServiceProxyBase serviceProxyBase = (GamesService) ((GamesClientImpl) client).getService();
        Parcel parcel = serviceProxyBase.createRequestParcel();
        parcel.writeString(this.packageName);
        // The booleans are written as ints 1 or 0. The order of the writes must match the order
        // the service reads them in.
        parcel.writeInt(this.allowRealTime ? 1 : 0);
        parcel.writeInt(this.allowLargeFile ? 1 : 0);
        parcel.writeInt(this.type);
        // transactAndRead recycles the request parcel and rethrows any exception the service wrote
        // into the reply.
        Parcel reply = serviceProxyBase.transactAndRead(12001, parcel);
        Intent intent = (Intent) ParcelUtils.readParcelable(reply, Intent.CREATOR);
        // The reply belongs to this method once it is returned, so it is recycled here, after the
        // Intent has been read.
        reply.recycle();
        taskCompletionSource.setResult(intent);
    }
}
