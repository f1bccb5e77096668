/*
 * Adds bundle and binder fields to the base writer's field format. Each non-null value gets a
 * field header whose length is back-patched after the payload, and a null value writes nothing.
 */
package parcelio;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * The same object format as parcelwriter.ParcelWriter, with bundle and binder fields.
 */
public final class ParcelWriter extends parcelwriter.ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeBundle(final Parcel parcel, final int fieldId, final Bundle value) {
        if (value != null) {
            final int start = beginField(parcel, fieldId);
            parcel.writeBundle(value);
            // finishObjectHeader patches the int just before start, which here is the field's size
            // slot.
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeBinder(final Parcel parcel, final int fieldId, final IBinder value) {
        if (value != null) {
            final int start = beginField(parcel, fieldId);
            parcel.writeStrongBinder(value);
            finishObjectHeader(start, parcel);
        }
    }
}
