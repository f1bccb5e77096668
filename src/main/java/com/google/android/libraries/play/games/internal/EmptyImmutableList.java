/*
 * A holder of one shared zero-size list that cannot itself be instantiated.
 */
package com.google.android.libraries.play.games.internal;

/**
 * The package's empty list.
 */
public final class EmptyImmutableList
{
    /**
     * copyInto writes nothing and returns the offset it was given.
     */
    public static final CopyableImmutableList INSTANCE = CopyableImmutableList.wrap( 0, new Object[0] );

    private EmptyImmutableList()
    {
    }
}
