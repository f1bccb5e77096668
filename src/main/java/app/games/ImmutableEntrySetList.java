package app.games;

import java.util.AbstractMap;

/**
 * List of the entries of an ImmutableEntrySet: entry i pairs entries[2i] with entries[2i + 1].
 */
public final class ImmutableEntrySetList extends ImmutableList
{
    public final transient ImmutableEntrySet set;

    public ImmutableEntrySetList( final ImmutableEntrySet set )
    {
        this.set = set;
    }

    @Override
    public final Object get( final int index )
    {
        Preconditions.checkElementIndex( index, this.set.size );
        return new AbstractMap.SimpleImmutableEntry( this.set.entries[2 * index], this.set.entries[2 * index + 1] );
    }

    @Override
    public final int size()
    {
        return this.set.size;
    }
}
