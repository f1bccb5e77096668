/*
 * An int list over a shared array whose valid length is size, not values.length.
 */
package com.google.android.libraries.play.games.internal;

/**
 * Repeated int field: the first size values of an array.
 */
public final class IntArrayList implements IntList {
    public final int[] values;
    public final int size;

    public IntArrayList(final int[] values, final int size) {
        this.values = values;
        this.size = size;
    }

    public final int getInt(final int index) {
        // Bounds are checked against size, so slots past size are never read; with values of
        // length 8 and size 3, index 3 throws.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.size);
        }
        return this.values[index];
    }
}
