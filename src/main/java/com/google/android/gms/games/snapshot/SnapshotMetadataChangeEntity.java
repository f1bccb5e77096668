/*
 * Carries a description and an optional cover image through a Parcel; the cover is written behind
 * an int flag, 0 for none and 1 for present, so the reader knows whether image data follows.
 */
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

/**
 * A metadata change as it is sent to the games service: a description and an optional cover image.
 */
public final class SnapshotMetadataChangeEntity implements SnapshotMetadataChange, Parcelable {
    public static final Creator<SnapshotMetadataChangeEntity> CREATOR = new Creator<SnapshotMetadataChangeEntity>() {
        @Override
        public SnapshotMetadataChangeEntity createFromParcel(final Parcel in) {
            // Reads the description first, then the flag; any nonzero flag makes it read a
            // BitmapTeleporter from the rest of the parcel, matching writeToParcel.
            return new SnapshotMetadataChangeEntity(in.readString(), in.readInt() == 0 ? null : BitmapTeleporter.CREATOR.createFromParcel(in));
        }

        @Override
        public SnapshotMetadataChangeEntity[] newArray(final int size) {
            return new SnapshotMetadataChangeEntity[size];
        }
    };

    /**
     * Public with no getter, since SnapshotMetadataChange exposes only the cover image.
     */
    public final String description;
    private final BitmapTeleporter coverImage;

    public SnapshotMetadataChangeEntity(final String description, final BitmapTeleporter coverImage) {
        this.description = description;
        this.coverImage = coverImage;
    }

    @Override
    public BitmapTeleporter getCoverImage() {
        return coverImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(description);
        // The flag must come before the image so createFromParcel can tell a missing cover from a
        // present one; with a null cover, nothing follows the flag.
        dest.writeInt(coverImage == null ? 0 : 1);
        if (coverImage != null) {
            coverImage.writeToParcel(dest, flags);
        }
    }
}
