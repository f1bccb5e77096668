package app.games;

import java.util.function.BinaryOperator;

/**
 * Appends the second ArrayBuilder to the first and returns the first. ListCollectors builds the
 * entry and default collectors with the same combiner and drops them.
 */
public final class ListCombiners implements BinaryOperator
{
    public static final ListCombiners LIST_COMBINER = new ListCombiners();
    public static final ListCombiners ENTRY_COMBINER = LIST_COMBINER;
    public static final ListCombiners DEFAULT_COMBINER = LIST_COMBINER;

    @Override
    public final Object apply( final Object first, final Object second )
    {
        final ArrayBuilder builder = (ArrayBuilder) first;
        final ArrayBuilder other = (ArrayBuilder) second;
        builder.ensureCapacity( other.size );
        System.arraycopy( other.elements, 0, builder.elements, builder.size, other.size );
        builder.size += other.size;
        return builder;
    }
}
