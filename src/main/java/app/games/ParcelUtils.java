package app.games;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the request and callback parcels of the games services. A parcelable goes on
 * the wire as int 1 and its body, or int 0 for null.
 */
public class ParcelUtils {

    protected ParcelUtils() {
    }

    public static Object readParcelable(final Parcel parcel, final Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static Object createParcelable(final Parcel parcel, final Parcelable.Creator creator) {
        return readParcelable(parcel, creator);
    }

    /** Fails when the sender wrote more than the reader took. */
    public static void checkEnd(final Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }

    public static void finishRead(final Parcel parcel) {
        checkEnd(parcel);
    }

    public static void writeParcelable(final Parcel parcel, final Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBundle(final Parcel parcel, final Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongBinder(final Parcel parcel, final IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }

    public static void writeCallback(final Parcel parcel, final IInterface callback) {
        writeStrongBinder(parcel, callback);
    }
}
