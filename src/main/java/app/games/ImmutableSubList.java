/*
 * Read-only window of length elements starting at offset in a backing ImmutableList, shifting each
 * index by offset.
 */
package app.games;

public final class ImmutableSubList
        extends ImmutableList {
    public final ImmutableList backing;
    public final transient int length;
    public final transient int offset;

    public ImmutableSubList(ImmutableList backing, int offset, int length) {
        this.backing = backing;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.backing.internalArray();
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        // The index is checked against the window length first, then shifted: with offset 2, index
        // 1 reads backing index 3.
        int backingIndex = index + this.offset;
        return this.backing.get(backingIndex);
    }

    @Override
    public final int internalArrayStart() {
        // The window in the shared array runs from backing start plus offset, for length slots;
        // backing start 0, offset 2 and length 3 give 2 up to 5.
        return this.backing.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        return this.backing.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        // Re-bases onto the backing list so nested sublists never stack views: offset 2 with
        // subList(1,3) becomes backing.subList(3,5).
        return this.backing.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
