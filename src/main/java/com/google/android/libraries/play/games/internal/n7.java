package com.google.android.libraries.play.games.internal;

import com.google.crypto.tink.shaded.protobuf.l_2;

/**
 * Field sizes of the message runtime.
 */
public final class n7
{
    private n7()
    {
    }

    /**
     * Bytes of the tag of a field number.
     */
    public static int s( final int fieldNumber )
    {
        return l_2.h( fieldNumber );
    }
}
