/*
 * An ArrayBuilder subclass that adds no members of its own.
 */
package app.games;

public final class EmptyArrayBuilder extends ArrayBuilder {}
