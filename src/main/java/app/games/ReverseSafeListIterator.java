/*
 * Walks an ImmutableList both ways with an int cursor that sits between elements, from 0 up to the
 * size read at construction. next reads at the cursor and then moves it up, while previous moves
 * it down and then reads. add and set always throw UnsupportedOperationException.
 */
package app.games;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReverseSafeListIterator extends UnmodifiableIterator implements ListIterator {
    /**
     * Captured once, so hasNext compares against the size at construction, not a later one.
     */
    public final int size;
    public int index;
    public final ImmutableList list;

    public ReverseSafeListIterator(ImmutableList list, int index) {
        int size = list.size();
        Preconditions.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.index < this.size;
    }

    public final boolean hasPrevious() {
        return this.index > 0;
    }

    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            // Calling next and then previous returns the same element: from index 2, next returns
            // element 2 and leaves 3, then previous moves back to 2 and returns element 2.
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    public final int nextIndex() {
        return this.index;
    }

    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    /**
     * At the start, with index 0, this returns -1.
     */
    public final int previousIndex() {
        return this.index - 1;
    }

    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
