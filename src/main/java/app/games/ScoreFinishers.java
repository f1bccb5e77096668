package app.games;

import java.util.function.Function;

/**
 * Turns an ArrayBuilder into an ImmutableList. ScoreCollectors builds the entry and default
 * collectors with the same finisher and drops them.
 */
public final class ScoreFinishers implements Function
{
    public static final ScoreFinishers SCORE_FINISHER = new ScoreFinishers();
    public static final ScoreFinishers ENTRY_FINISHER = SCORE_FINISHER;
    public static final ScoreFinishers DEFAULT_FINISHER = SCORE_FINISHER;

    @Override
    public final Object apply( final Object container )
    {
        final ArrayBuilder builder = (ArrayBuilder) container;
        final Object result = ImmutableList.fromArray( builder.size, builder.elements );
        // The result may hold the builder's array, so the next write copies it first.
        builder.shared = true;
        return result;
    }
}
