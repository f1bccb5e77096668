/*
 * A list of exactly one element; the inherited copyInto writes it at offset and returns offset +
 * 1.
 */
package com.google.android.libraries.play.games.internal;

/**
 * A list of one element.
 */
public final class SingletonImmutableList extends CopyableImmutableList
{
    private final Object element;

    public SingletonImmutableList( final Object element )
    {
        this.element = element;
    }

    @Override
    public Object get( final int index )
    {
        // Only index 0 is valid.
        app.games.Preconditions.checkElementIndex( index, 1 );
        return element;
    }

    @Override
    public int size()
    {
        return 1;
    }
}
