package calls;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.games.CallDescriptor;
import app.games.ParcelUtils;
import app.games.ServiceProxyBase;

import games.callbacks.GamesClientImpl;
import games.callbacks.GamesService;

/**
 * Calls without arguments. ACHIEVEMENTS_INTENT reads the intent that shows the achievements
 * (transaction 9005, answered in the reply as int 1 and the Intent).
 */
public final class StaticCalls implements CallDescriptor, RemoteCall {
    public static final StaticCalls ACHIEVEMENTS_INTENT = new StaticCalls(9005, 6692);

    public final int code;
    public final int methodKey;

    private StaticCalls(final int code, final int methodKey) {
        this.code = code;
        this.methodKey = methodKey;
    }

    @Override
    public Task execute(final GoogleApi api) {
        return api.doRead(TaskApiCall.builder().run(this).setMethodKey(methodKey).build());
    }

    @Override
    public void accept(final Object client, final Object source) {
        final TaskCompletionSource completionSource = (TaskCompletionSource) source;
        try {
            final ServiceProxyBase service = (GamesService) ((GamesClientImpl) client).getService();
            final Parcel reply = service.transactAndRead(code, service.createRequestParcel());
            final Intent intent = (Intent) ParcelUtils.readParcelable(reply, Intent.CREATOR);
            reply.recycle();
            completionSource.setResult(intent);
        } catch (SecurityException e) {
            GamesStatusUtils.failWithSecurityException(completionSource, e);
        }
    }
}
