package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.CodedOutputStream;

/**
 * Encoded sizes of the message runtime, from protobuf's CodedOutputStream.
 */
public final class EncodedSizes
{
    private EncodedSizes()
    {
    }

    /**
     * Bytes of the tag of a field number.
     */
    public static int tagSize( final int fieldNumber )
    {
        return CodedOutputStream.computeTagSize( fieldNumber );
    }

    /**
     * Bytes of an unsigned 32-bit varint.
     */
    public static int uint32Size( final int value )
    {
        return CodedOutputStream.computeUInt32SizeNoTag( value );
    }
}
