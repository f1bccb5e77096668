package app.games;

import java.util.function.BinaryOperator;

/**
 * Appends the second container to the first and returns the first.
 */
public final class ScoreCombiners implements BinaryOperator
{
    public static final ScoreCombiners SCORE_COMBINER = new ScoreCombiners( 0 );
    public static final ScoreCombiners ENTRY_COMBINER = new ScoreCombiners( 1 );
    public static final ScoreCombiners DEFAULT_COMBINER = new ScoreCombiners( 2 );
    public final int kind;

    public ScoreCombiners( final int kind )
    {
        this.kind = kind;
    }

    @Override
    public final Object apply( final Object first, final Object second )
    {
        if( this.kind == 1 )
        {
            ( (ResultCollector) first ).items.addAll( ( (ResultCollector) second ).items );
            return first;
        }
        final ArrayBuilder builder = (ArrayBuilder) first;
        final ArrayBuilder other = (ArrayBuilder) second;
        builder.ensureCapacity( other.size );
        System.arraycopy( other.elements, 0, builder.elements, builder.size, other.size );
        builder.size += other.size;
        return builder;
    }
}
