/*
 * Concrete ArrayBuilder with no added behavior; it starts from the inherited four-slot array.
 */
package app.games;

public final class SealedArrayBuilder extends ArrayBuilder
{
    public SealedArrayBuilder()
    {
    }
}
