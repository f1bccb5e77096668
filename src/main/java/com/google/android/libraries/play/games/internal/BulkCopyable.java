package com.google.android.libraries.play.games.internal;

/**
 * A collection that copies its elements into an array in one step.
 */
public interface BulkCopyable
{
    /**
     * Copies the elements into dst from offset on; returns the offset after the last one.
     */
    int copyInto( int offset, Object[] dst );
}
