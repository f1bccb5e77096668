package com.google.android.libraries.play.games.internal;

/**
 * A list of one element.
 */
public final class g3 extends w2
{
    private final Object element;

    public g3( final Object element )
    {
        this.element = element;
    }

    @Override
    public Object get( final int index )
    {
        app.games.Preconditions.checkElementIndex( index, 1 );
        return element;
    }

    @Override
    public int size()
    {
        return 1;
    }
}
