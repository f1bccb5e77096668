package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.CodedOutputStream;

/**
 * Encoded sizes of the message runtime, from protobuf's CodedOutputStream.
 */
public final class l_2
{
    private l_2()
    {
    }

    /**
     * Bytes of the tag of a field number.
     */
    public static int h( final int fieldNumber )
    {
        return CodedOutputStream.computeTagSize( fieldNumber );
    }

    /**
     * Bytes of an unsigned 32-bit varint.
     */
    public static int i( final int value )
    {
        return CodedOutputStream.computeUInt32SizeNoTag( value );
    }
}
