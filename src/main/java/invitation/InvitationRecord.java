/*
 * Carries an invitation's fields as a Bundle across a Parcel: writeToParcel writes that bundle and
 * CREATOR reads it back into a new record, so both sides must keep the single-bundle layout.
 */
package invitation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The games service's record of an invitation, as a bundle of its fields.
 */
public final class InvitationRecord implements Parcelable {
    public static final Creator<InvitationRecord> CREATOR = new Creator<InvitationRecord>() {
        @Override
        public InvitationRecord createFromParcel(final Parcel in) {
            // This class's loader is passed so that Parcelable values inside the bundle can be
            // resolved when they are read.
            return new InvitationRecord(in.readBundle(InvitationRecord.class.getClassLoader()));
        }

        @Override
        public InvitationRecord[] newArray(final int size) {
            return new InvitationRecord[size];
        }
    };

    public final Bundle fields;

    public InvitationRecord(final Bundle fields) {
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
