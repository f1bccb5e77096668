package app.games;

import android.os.Parcel;

/**
 * The games service as the calls talk to it; ServiceProxyBase carries these methods.
 */
public interface IGamesService {
    Parcel createRequestParcel();

    void transactVoid(int code, Parcel parcel);

    Parcel transactAndRead(int code, Parcel parcel);
}
