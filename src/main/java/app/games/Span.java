package app.games;

/**
 * A range between two bounds; ALL spans every value.
 */
public final class Span
{
    public static final Span ALL = new Span( RangeBound.BELOW_ALL, RangeBound.ABOVE_ALL );
    public final RangeBound lower;
    public final RangeBound upper;

    public Span( final RangeBound lower, final RangeBound upper )
    {
        this.lower = lower;
        this.upper = upper;
    }
}
