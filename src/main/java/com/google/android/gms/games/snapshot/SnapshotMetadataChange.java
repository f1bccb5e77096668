package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.BitmapTeleporter;

/**
 * A change to a snapshot's metadata, sent with its contents.
 */
public interface SnapshotMetadataChange {
    /** The new cover image, or null to keep the old one. */
    BitmapTeleporter getCoverImage();
}
