/*
 * Orders by the left element's compareTo, so a null or non-Comparable left element throws.
 */
package app.games;

import java.util.Comparator;

/**
 * Natural order, the comparator of ImmutableSortedSet.EMPTY.
 */
public final class NaturalOrdering implements Comparator
{
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    @SuppressWarnings("unchecked")
    public final int compare( final Object left, final Object right )
    {
        return ( (Comparable) left ).compareTo( right );
    }
}
