/*
 * Immutable set that keeps its elements twice. An array, read in array order, serves iteration and
 * copying, and an open-addressed table probed with mask serves contains. The hash code is stored
 * precomputed, and the iteration list is built from the array on first use and cached in elements.
 */
package app.games;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    /**
     * Shared empty set; its empty table makes contains return false for every object.
     */
    public static final RegularImmutableSet EMPTY_SET;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public final transient Object[] array;
    public final transient int hash;
    /**
     * Open-addressed slots, where null marks an empty slot and ends a probe.
     */
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    static {
        Object[] empty = EMPTY_ARRAY;
        EMPTY_SET = new RegularImmutableSet(0, 0, 0, empty, empty);
    }

    public RegularImmutableSet(int hash, int mask, int size, Object[] array, Object[] table) {
        this.array = array;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    /**
     * The elements occupy array positions 0 up to size.
     */
    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean contains(Object object) {
        Object candidate;
        if (object != null) {
            Object[] hashTable = this.table;
            // An empty table means no element can match, so the probe is skipped.
            if (hashTable.length != 0) {
                int smear = Preconditions.smear(object.hashCode());
                while (true) {
                    // Masking wraps the probe index; with mask 7, index 8 wraps to 0.
                    int index = smear & this.mask;
                    candidate = hashTable[index];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(object)) {
                        break;
                    }
                    // Linear probing: the next probe starts one slot past the collision.
                    smear = index + 1;
                }
                if (candidate != null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final Iterator iterator() {
        ImmutableList list = this.elements;
        if (list == null) {
            Object[] source = this.array;
            list = ImmutableList.fromArray(this.size, source);
            this.elements = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] source = this.array;
        int count = this.size;
        // Copies the first size elements to the start of target, which must hold at least size
        // slots or arraycopy throws.
        System.arraycopy(source, 0, target, 0, count);
        return count;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
