package app.games;

/**
 * Reversed view of another list.
 */
public final class ReversedList extends ImmutableList {
    public final transient ImmutableList original;

    public ReversedList(ImmutableList immutableList) {
        this.original = immutableList;
    }

    public final boolean contains(Object obj) {
        return this.original.contains(obj);
    }

    /**
     * Index i maps to size - 1 - i in the original. With size 5, get(0) reads original index 4.
     */
    public final Object get(int i) {
        ImmutableList immutableList = this.original;
        Preconditions.checkElementIndex(i, immutableList.size());
        return immutableList.get((immutableList.size() - 1) - i);
    }

    /**
     * The first match in the reversed order is the last match in the original, hence lastIndexOf.
     * With size 5 and the last match at 3, this returns 1.
     */
    public final int indexOf(Object obj) {
        ImmutableList immutableList = this.original;
        int lastIndexOf = immutableList.lastIndexOf(obj);
        return lastIndexOf >= 0 ? (immutableList.size() - 1) - lastIndexOf : -1;
    }

    /**
     * Reversing twice returns the original list itself instead of wrapping it again.
     */
    public final ImmutableList reverse() {
        return this.original;
    }

    /**
     * The range [i, i2) maps to the original range [size - i2, size - i), reversed. With size 5,
     * subList(1, 3) is original [2, 4) reversed.
     */
    public final ImmutableList subList(int i, int i2) {
        ImmutableList immutableList = this.original;
        Preconditions.checkPositionIndexes(i, i2, immutableList.size());
        return this.original.subList(immutableList.size() - i2, immutableList.size() - i).reverse();
    }

    public final int lastIndexOf(Object obj) {
        ImmutableList immutableList = this.original;
        int indexOf = immutableList.indexOf(obj);
        return indexOf >= 0 ? (immutableList.size() - 1) - indexOf : -1;
    }

    public final int size() {
        return this.original.size();
    }
}
