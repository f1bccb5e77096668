/*
 * Presents an ImmutableList back to front without copying: every lookup maps index i to size - 1 -
 * i in the wrapped list, and reverse hands that list back.
 */
package app.games;

/**
 * Reversed view of another list.
 */
public final class ReversedList extends ImmutableList {
    public final transient ImmutableList original;

    public ReversedList(ImmutableList original) {
        this.original = original;
    }

    public final boolean contains(Object object) {
        return this.original.contains(object);
    }

    public final Object get(int index) {
        ImmutableList original = this.original;
        Preconditions.checkElementIndex(index, original.size());
        // With size 5, index 0 reads original index 4 and index 4 reads original index 0.
        return original.get((original.size() - 1) - index);
    }

    public final int indexOf(Object object) {
        ImmutableList original = this.original;
        int position = original.lastIndexOf(object);
        // The last match in the original is the first match in reverse order: for original [a, b,
        // a], lastIndexOf(a) is 2, which maps to 0.
        return position >= 0 ? (original.size() - 1) - position : -1;
    }

    public final ImmutableList reverse() {
        return this.original;
    }

    /**
     * The range [fromIndex, toIndex) maps to the original range [size - toIndex, size - fromIndex),
     * reversed. With size 5, subList(1, 3) is original [2, 4) reversed.
     */
    public final ImmutableList subList(int fromIndex, int toIndex) {
        ImmutableList original = this.original;
        Preconditions.checkPositionIndexes(fromIndex, toIndex, original.size());
        // Reversing the original's sublist puts its elements back in this view's order.
        return this.original.subList(original.size() - toIndex, original.size() - fromIndex).reverse();
    }

    public final int lastIndexOf(Object object) {
        ImmutableList original = this.original;
        // The first match in the original is the last one here: for [a, b, c], indexOf(a) is 0,
        // which maps to 2.
        int position = original.indexOf(object);
        return position >= 0 ? (original.size() - 1) - position : -1;
    }

    public final int size() {
        return this.original.size();
    }
}
