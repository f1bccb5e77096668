package parcelwriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an object as a header (object id, then the byte length of its fields) and fields that
 * each start with their id and byte length, so a reader can skip ids it does not know.
 * androidx.activity.result.SwitchCreator reads it back.
 */
public class ParcelWriter {
    protected ParcelWriter() {
    }

    /** Writes the object header and returns the position where its fields start. */
    public static int beginObjectHeader(final int objectId, final Parcel parcel) {
        parcel.writeInt(objectId);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Back-patches the length of the fields written since begin. */
    public static void finishObjectHeader(final int start, final Parcel parcel) {
        final int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A field header whose payload of size bytes the caller writes next. */
    public static void writeHeader(final Parcel parcel, final int fieldId, final int size) {
        parcel.writeInt(fieldId);
        parcel.writeInt(size);
    }

    protected static int beginField(final Parcel parcel, final int fieldId) {
        writeHeader(parcel, fieldId, 0);
        return parcel.dataPosition();
    }

    public static void writeString(final Parcel parcel, final int fieldId, final String value) {
        if (value != null) {
            final int start = beginField(parcel, fieldId);
            parcel.writeString(value);
            finishObjectHeader(start, parcel);
        }
    }

    /** A null value writes no field; the reader keeps null. */
    public static void writeParcelable(final Parcel parcel, final int fieldId, final Parcelable value, final int flags) {
        if (value != null) {
            final int start = beginField(parcel, fieldId);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(start, parcel);
        }
    }
}
