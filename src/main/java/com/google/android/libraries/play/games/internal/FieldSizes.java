package com.google.android.libraries.play.games.internal;

import com.google.protobuf.CodedOutputStream;

/**
 * Field sizes of the message runtime.
 */
public final class FieldSizes
{
    private FieldSizes()
    {
    }

    /**
     * Bytes of the tag of a field number.
     */
    public static int tagSize( final int fieldNumber )
    {
        return CodedOutputStream.computeTagSize( fieldNumber );
    }
}
