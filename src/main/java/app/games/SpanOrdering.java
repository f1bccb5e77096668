package app.games;

import java.util.Comparator;

/**
 * Orders spans by lower bound, then by upper bound.
 */
public final class SpanOrdering implements Comparator
{
    public static final SpanOrdering INSTANCE = new SpanOrdering();

    @Override
    public final int compare( final Object left, final Object right )
    {
        final Span a = (Span) left;
        final Span b = (Span) right;
        return ComparisonOrder.EQUAL.compare( a.lower, b.lower ).compare( a.upper, b.upper ).getValue();
    }
}
