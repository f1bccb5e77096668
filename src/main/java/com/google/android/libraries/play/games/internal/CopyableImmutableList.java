package com.google.android.libraries.play.games.internal;

import app.games.ImmutableList;

/**
 * Read-only list of the package, an ImmutableList that copies itself out in bulk.
 */
public abstract class CopyableImmutableList extends ImmutableList implements BulkCopyable
{
    /**
     * The list of the first size slots of array, which it shares.
     */
    public static CopyableImmutableList wrap( final int size, final Object[] array )
    {
        return new CopyableImmutableList()
        {
            @Override
            public Object get( final int index )
            {
                app.games.Preconditions.checkElementIndex( index, size );
                return array[index];
            }

            @Override
            public int size()
            {
                return size;
            }
        };
    }

    @Override
    public int copyInto( final int offset, final Object[] dst )
    {
        final int size = size();
        for( int i = 0; i < size; i++ )
        {
            dst[offset + i] = get( i );
        }
        return offset + size;
    }
}
