package app.games;

import java.util.function.BiConsumer;

/**
 * Adds one element to an ArrayBuilder. ScoreCollectors builds the entry and default collectors with
 * the same accumulator and drops them, so only the list collector's container reaches it.
 */
public final class ScoreAccumulators implements BiConsumer
{
    public static final ScoreAccumulators SCORE_ACCUMULATOR = new ScoreAccumulators();
    public static final ScoreAccumulators ENTRY_ACCUMULATOR = SCORE_ACCUMULATOR;
    public static final ScoreAccumulators DEFAULT_ACCUMULATOR = SCORE_ACCUMULATOR;

    @Override
    public final void accept( final Object container, final Object element )
    {
        ( (ArrayBuilder) container ).add( element );
    }
}
