package app.games;

import android.os.IInterface;
import android.os.Parcel;

/**
 * ParcelUtils under the name some calls use.
 */
public final class ParcelUtil extends ParcelUtils {
    private ParcelUtil() {
    }

    public static void writeBinder(final Parcel parcel, final IInterface callback) {
        writeStrongBinder(parcel, callback);
    }
}
