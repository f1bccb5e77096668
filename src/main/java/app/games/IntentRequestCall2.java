/*
 * Remote call that sends three strings to the games service and completes its task with the Intent
 * the service returns. execute wraps a fresh copy of the call as a TaskApiCall and runs it as a
 * read. accept, run later with the connected client, writes clientId, packageName and accessToken
 * in that order, makes the transaction, and reads an Intent from the reply.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

public final class IntentRequestCall2 implements RemoteCall, CallDescriptor
{
    public final String clientId;
    public final String packageName;
    public final String accessToken;

    public IntentRequestCall2( final String clientId, final String packageName, final String accessToken )
    {
        this.clientId = clientId;
        this.packageName = packageName;
        this.accessToken = accessToken;
    }

    @Override
    public Task execute( final GoogleApi googleApi )
    {
        // The TaskApiCall runs a new instance built from these fields, not this object.
        return googleApi.doRead( TaskApiCall.builder().run( new IntentRequestCall2( this.clientId, this.packageName, this.accessToken ) ).setMethodKey( 6712 ).build() );
    }

    @Override
    public void accept( final Object client, final Object completionSource ) throws RemoteException
    {
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        final GamesService service = (GamesService) ( (GamesClientImpl) client ).getService();
        final Parcel requestParcel = service.obtainParcel();
        // The service reads the fields in this order, so the three writes must not be reordered.
        requestParcel.writeString( this.clientId );
        requestParcel.writeString( this.packageName );
        requestParcel.writeString( this.accessToken );
        final Parcel replyParcel = service.transactAndRead( 25016, requestParcel );
        final Intent intent = (Intent) ParcelUtils.createParcelable( replyParcel, Intent.CREATOR );
        // The reply parcel is recycled only after the Intent has been read from it.
        replyParcel.recycle();
        taskCompletionSource.setResult( intent );
    }
}
