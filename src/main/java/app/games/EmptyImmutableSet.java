package app.games;

/**
 * Container of the default collector, which ScoreCollectors builds and drops.
 */
public final class EmptyImmutableSet extends ArrayBuilder
{
}
