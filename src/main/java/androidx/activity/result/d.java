package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.games.GameRunToken;

/**
 * Parcelable creator for the objects parcelwriter.ParcelWriter writes, selected by kind:
 * 23 GameRunToken. Fields of unknown id are skipped.
 */
public final class d implements Parcelable.Creator {

    public final int a;

    public d(final int kind) {
        this.a = kind;
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {
        parcel.readInt();
        final int end = parcel.readInt() + parcel.dataPosition();
        Object first = null;
        while (parcel.dataPosition() < end) {
            final int field = parcel.readInt();
            final int next = parcel.readInt() + parcel.dataPosition();
            if (field == 1) {
                first = parcel.readString();
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        return new GameRunToken((String) first);
    }

    @Override
    public Object[] newArray(final int size) {
        return new GameRunToken[size];
    }
}
