package app.games;

/**
 * Container of the set collector: it starts empty and ScoreFinishers builds the ImmutableSet.
 */
public final class EmptyImmutableSet extends ArrayBuilder
{
}
