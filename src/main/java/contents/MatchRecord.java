package contents;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The contents of one snapshot as they travel to the games service: the snapshot's name and its
 * bytes.
 */
public class MatchRecord implements Parcelable {
    public final String name;
    public byte[] data;

    public MatchRecord(final String name, final byte[] data) {
        this.name = name;
        this.data = data;
    }

    protected MatchRecord(final Parcel in) {
        this(in.readString(), in.createByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(name);
        dest.writeByteArray(data);
    }
}
