/*
 * Three-way comparison outcomes: EQUAL defers to RangeBound.compareTo, while LESS and GREATER
 * return themselves whatever the bounds.
 */
package app.games;

public abstract class ComparisonOrder {
    public static final EqualOrderResolver EQUAL = new EqualOrderResolver();
    public static final FixedOrder LESS = new FixedOrder(-1);
    public static final FixedOrder GREATER = new FixedOrder(1);

    public abstract ComparisonOrder compare(RangeBound left, RangeBound right);

    public abstract int getValue();
}
