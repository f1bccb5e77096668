package app.games;

import android.os.Parcel;

/**
 * Callback binder that checks the interface token of each call and answers with a reply.
 */
public abstract class BaseBinderStub extends GamesServiceStub {
    public BaseBinderStub(final String descriptor, final int interfaceId) {
        super(descriptor, interfaceId);
    }

    @Override
    public final boolean handleSimpleRequest(final int code, final Parcel data) {
        return false;
    }

    @Override
    public final boolean handleParcelRequest(final int code, final Parcel data) {
        return false;
    }
}
