package app.games;

import java.util.function.Function;

/**
 * Turns an ArrayBuilder into an ImmutableList. ListCollectors builds the entry and default
 * collectors with the same finisher and drops them.
 */
public final class ListFinishers implements Function
{
    public static final ListFinishers LIST_FINISHER = new ListFinishers();
    public static final ListFinishers ENTRY_FINISHER = LIST_FINISHER;
    public static final ListFinishers DEFAULT_FINISHER = LIST_FINISHER;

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
