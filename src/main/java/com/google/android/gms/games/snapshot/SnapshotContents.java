package com.google.android.gms.games.snapshot;

import contents.MatchRecord;

/**
 * The bytes of an open snapshot. They can be read and written until the contents are sent to the
 * games service, which closes them.
 */
public final class SnapshotContents {
    private final MatchRecord record;
    private boolean closed;

    public SnapshotContents(final MatchRecord record) {
        this.record = record;
    }

    public boolean isClosed() {
        return closed;
    }

    public byte[] readFully() {
        return record.data.clone();
    }

    /** Replaces the contents; false once they are closed. */
    public boolean writeBytes(final byte[] content) {
        if (closed) {
            return false;
        }
        record.data = content.clone();
        return true;
    }

    /** The record that carries the contents to the service. */
    public MatchRecord getRecord() {
        return record;
    }

    /** Closes the contents once they have been handed to the service. */
    public void close() {
        closed = true;
    }
}
