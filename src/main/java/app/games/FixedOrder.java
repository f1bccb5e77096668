/*
 * A fixed outcome whose value is its sign. compare ignores both bounds, so once an order is
 * decided it stays.
 */
package app.games;

public final class FixedOrder extends ComparisonOrder {
    public final int value;

    public FixedOrder(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final ComparisonOrder compare(RangeBound left, RangeBound right) {
        return this;
    }
}
