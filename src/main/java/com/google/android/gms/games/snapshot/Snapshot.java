/*
 * Pairs a snapshot's metadata with its contents; both are fixed at construction and returned as
 * they are, so writes through getSnapshotContents change this snapshot's contents.
 */
package com.google.android.gms.games.snapshot;

/**
 * An opened snapshot: its metadata and its contents.
 */
public final class Snapshot {
    private final SnapshotMetadata metadata;
    private final SnapshotContents contents;

    public Snapshot(final SnapshotMetadata metadata, final SnapshotContents contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}
