/*
 * Wraps a participant's fields in a Bundle for a Parcel: writeToParcel writes that one bundle and
 * CREATOR reads one bundle back, so the two must stay in step.
 */
package participant;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The games service's record of a participant, as a bundle of its fields.
 */
public final class ParticipantRecord implements Parcelable {
    public static final Creator<ParticipantRecord> CREATOR = new Creator<ParticipantRecord>() {
        @Override
        public ParticipantRecord createFromParcel(final Parcel in) {
            // Reading with this class's loader lets Parcelable entries inside the bundle be
            // unmarshalled.
            return new ParticipantRecord(in.readBundle(ParticipantRecord.class.getClassLoader()));
        }

        @Override
        public ParticipantRecord[] newArray(final int size) {
            return new ParticipantRecord[size];
        }
    };

    public final Bundle fields;

    public ParticipantRecord(final Bundle fields) {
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
