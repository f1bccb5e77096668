package app.games;

import java.util.Comparator;

/**
 * Natural order, the comparator of ImmutableSortedSet.EMPTY.
 */
public final class ImmutableSetTag implements Comparator
{
    public static final ImmutableSetTag INSTANCE = new ImmutableSetTag();

    @Override
    @SuppressWarnings("unchecked")
    public final int compare( final Object left, final Object right )
    {
        return ( (Comparable) left ).compareTo( right );
    }
}
