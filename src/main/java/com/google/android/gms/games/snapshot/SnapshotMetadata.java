/*
 * Reads the snapshot id, description and cover from row 0 of a DataHolder once, at construction;
 * later changes to the holder do not reach this object.
 */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.DataHolder;

/**
 * A snapshot's metadata, as the games service keeps it.
 */
public final class SnapshotMetadata {
    private final String snapshotId;
    private final String description;
    private final String coverImage;

    public SnapshotMetadata(final DataHolder holder) {
        // Each cast throws ClassCastException if the column holds something other than a String.
        this.snapshotId = (String) holder.get("snapshot_id", 0);
        this.description = (String) holder.get("description", 0);
        this.coverImage = (String) holder.get("cover", 0);
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{" + snapshotId + ", \"" + description + "\", cover " + coverImage + "}";
    }
}
