package app.games;

import java.util.function.BiConsumer;

/**
 * Adds one element to a collector container; the kinds match ObjectFactory's containers.
 */
public final class ScoreAccumulators implements BiConsumer
{
    public static final ScoreAccumulators SCORE_ACCUMULATOR = new ScoreAccumulators( 0 );
    public static final ScoreAccumulators ENTRY_ACCUMULATOR = new ScoreAccumulators( 1 );
    public static final ScoreAccumulators DEFAULT_ACCUMULATOR = new ScoreAccumulators( 2 );
    public final int kind;

    public ScoreAccumulators( final int kind )
    {
        this.kind = kind;
    }

    @Override
    public final void accept( final Object container, final Object element )
    {
        if( this.kind == 1 )
        {
            ( (ResultCollector) container ).items.add( element );
        }
        else
        {
            ( (ArrayBuilder) container ).add( element );
        }
    }
}
