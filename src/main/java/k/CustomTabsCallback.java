package k;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The session's callback binder that the browser holds; its events are not used.
 */
public final class CustomTabsCallback extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
