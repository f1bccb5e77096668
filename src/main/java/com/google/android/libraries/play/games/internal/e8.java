package com.google.android.libraries.play.games.internal;

/**
 * Repeated int field: the first c values of an array.
 */
public final class e8 implements h8 {
    public final int[] a;
    public final int c;

    public e8(final int[] values, final int size) {
        this.a = values;
        this.c = size;
    }

    public final int i(final int index) {
        if (index < 0 || index >= this.c) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.c);
        }
        return this.a[index];
    }
}
