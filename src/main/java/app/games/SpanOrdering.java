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
        final Span leftSpan = (Span) left;
        final Span rightSpan = (Span) right;
        return ComparisonOrder.EQUAL.compare( leftSpan.lower, rightSpan.lower ).compare( leftSpan.upper, rightSpan.upper ).getValue();
    }
}
