/*
 * List view over every second slot of a shared array, starting at offset. ImmutableMap uses it
 * with offset 0 for keys and offset 1 for values.
 */
package app.games;

import java.util.Objects;

public final class ImmutableValueList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ImmutableValueList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        Object[] array = this.elements;
        // keys and values alternate, so every second slot from the offset
        int doubled = index + index;
        int start = this.offset;
        // For offset 1 and index 2 this reads slot 5, the third value.
        Object element = array[doubled + start];
        // A null slot throws instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
