package app.games;

/**
 * List over the first length slots of an array, which it may share with a builder.
 */
public final class RegularImmutableList extends ImmutableList
{
    public static final RegularImmutableList EMPTY = new RegularImmutableList( 0, new Object[0] );

    public final transient int length;
    public final transient Object[] array;

    public RegularImmutableList( final int length, final Object[] elements )
    {
        this.length = length;
        this.array = elements;
    }

    @Override
    public final Object get( final int index )
    {
        Preconditions.checkElementIndex( index, this.length );
        return this.array[index];
    }

    @Override
    public final int size()
    {
        return this.length;
    }
}
