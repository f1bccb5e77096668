package app.games;

/**
 * Container of the default collector, which ListCollectors builds and drops.
 */
public final class EmptyImmutableSet extends ArrayBuilder
{
}
