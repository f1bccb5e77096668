package app.games;

/**
 * Base of a set of spans, seen as an ImmutableSet through asSet.
 */
public abstract class CollectionBase
{
    public abstract ImmutableSet asSet();
}
