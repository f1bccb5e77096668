package app.games;

import java.util.function.BiConsumer;

/**
 * Adds one element to an ArrayBuilder. ListCollectors builds the entry and default collectors with
 * the same accumulator and drops them, so only the list collector's container reaches it.
 */
public final class ListAccumulators implements BiConsumer
{
    public static final ListAccumulators LIST_ACCUMULATOR = new ListAccumulators();
    public static final ListAccumulators ENTRY_ACCUMULATOR = LIST_ACCUMULATOR;
    public static final ListAccumulators DEFAULT_ACCUMULATOR = LIST_ACCUMULATOR;

    @Override
    public final void accept( final Object container, final Object element )
    {
        ( (ArrayBuilder) container ).add( element );
    }
}
