package app.games;

/**
 * Base of a set of spans, seen as an ImmutableSet through asSet.
 */
public abstract class CollectionBase
{
    /** ImmutableSetWrapper passes 0; nothing reads the value. */
    public CollectionBase( final int unused )
    {
    }

    public abstract ImmutableSet asSet();
}
