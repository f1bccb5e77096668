package match;

import android.os.Parcel;

/**
 * Snapshot contents as they come back from the games service; the same record as
 * contents.MatchRecord, read from a parcel.
 */
public final class MatchRecord extends contents.MatchRecord {
    public static final Creator<MatchRecord> CREATOR = new Creator<MatchRecord>() {
        @Override
        public MatchRecord createFromParcel(final Parcel in) {
            return new MatchRecord(in);
        }

        @Override
        public MatchRecord[] newArray(final int size) {
            return new MatchRecord[size];
        }
    };

    private MatchRecord(final Parcel in) {
        super(in);
    }
}
