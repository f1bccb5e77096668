package app.games;

import java.util.function.BinaryOperator;

/**
 * Appends the second ArrayBuilder to the first and returns the first. ScoreCollectors builds the
 * entry and default collectors with the same combiner and drops them.
 */
public final class ScoreCombiners implements BinaryOperator
{
    public static final ScoreCombiners SCORE_COMBINER = new ScoreCombiners();
    public static final ScoreCombiners ENTRY_COMBINER = SCORE_COMBINER;
    public static final ScoreCombiners DEFAULT_COMBINER = SCORE_COMBINER;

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
