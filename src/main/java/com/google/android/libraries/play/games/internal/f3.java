package com.google.android.libraries.play.games.internal;

/**
 * The package's empty list.
 */
public final class f3
{
    public static final w2 j = w2.o( 0, new Object[0] );

    private f3()
    {
    }
}
