/*
 * The equal outcome, which settles the order by comparing the two bounds itself. A negative or
 * positive compareTo becomes LESS or GREATER.
 */
package app.games;

public final class EqualOrderResolver extends ComparisonOrder {
    @Override // app.games.ComparisonOrder
    public final int getValue() {
        return 0;
    }

    @Override // app.games.ComparisonOrder
    public final ComparisonOrder compare(RangeBound left, RangeBound right) {
        // Only the sign matters, so a compareTo result of -5 still maps to LESS.
        int compareTo = left.compareTo(right);
        if (compareTo < 0) {
            return ComparisonOrder.LESS;
        }
        if (compareTo > 0) {
            return ComparisonOrder.GREATER;
        }
        return ComparisonOrder.EQUAL;
    }
}
