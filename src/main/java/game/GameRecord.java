package game;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The games service's record of a game, as a bundle of its fields.
 */
public final class GameRecord implements Parcelable {
    public static final Creator<GameRecord> CREATOR = new Creator<GameRecord>() {
        @Override
        public GameRecord createFromParcel(final Parcel in) {
            return new GameRecord(in.readBundle(GameRecord.class.getClassLoader()));
        }

        @Override
        public GameRecord[] newArray(final int size) {
            return new GameRecord[size];
        }
    };

    public final Bundle fields;

    public GameRecord(final Bundle fields) {
        this.fields = fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeBundle(fields);
    }
}
