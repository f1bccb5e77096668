package app.games;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
    public transient ImmutableList elements;

    // Smallest power of two that keeps the load factor under 0.7.
    public static int chooseTableSize(int count) {
        // A count of 5 gives a table of 8, since 4 doubles to 8 and 8 × 0.7 = 5.6 ≥ 5. A count of
        // 0 or 1 is raised to 2, which gives 4. The bound 751619276 is 2^30 × 0.7 rounded down, so
        // doubling below it never passes 2^30.
        int max = Math.max(count, 2);
        if (max < 751619276) {
            int tableSize = Integer.highestOneBit(max - 1);
            do {
                tableSize += tableSize;
            } while (tableSize * 0.7d < max);
            return tableSize;
        }
        // Sizes from that bound up to 2^30 share the largest table.
        if (max < 1073741824) {
            return 1073741824;
        }
        androidx.core.view.LogHelper.error("collection too large");
        return 0;
    }

    // Deduplicates the first n elements in place and builds the smallest fitting set.
    public static ImmutableSet construct(int n, Object... array) {
        // Only the first n entries are read. array is rewritten: unique elements are packed to
        // the front and the rest of the first n slots are set to null. A null element fails the
        // check.
        if (n == 0) {
            return RegularImmutableSet.EMPTY_SET;
        }
        if (n == 1) {
            Object element = array[0];
            Objects.requireNonNull(element);
            return new SingletonImmutableSet(element);
        }
        int tableSize = chooseTableSize(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hash = 0;
        int uniqueCount = 0;
        for (int index = 0; index < n; index++) {
            Object element = array[index];
            Preconditions.checkElement(index, element);
            int hashCode = element.hashCode();
            int smear = Preconditions.smear(hashCode);
            // Linear probing. On a collision with an unequal element, the next slot is tried,
            // wrapping through the mask.
            while (true) {
                int slot = smear & mask;
                Object existing = table[slot];
                if (existing == null) {
                    array[uniqueCount] = element;
                    table[slot] = element;
                    // Only newly added elements add to the hash, so the sum equals the Set hash of
                    // the unique elements.
                    hash += hashCode;
                    uniqueCount++;
                    break;
                } else if (existing.equals(element)) {
                    break;
                } else {
                    smear++;
                }
            }
        }
        Arrays.fill(array, uniqueCount, n, null);
        if (uniqueCount == 1) {
            Object element = array[0];
            Objects.requireNonNull(element);
            return new SingletonImmutableSet(element);
        }
        // If duplicates shrink the set enough, it is rebuilt with a smaller table. For example, 10
        // inputs give a table of 16. With 2 unique elements the needed size is 4, which is under
        // 8, so the set is rebuilt. With 3 unique elements the needed size is 8, so the table of
        // 16 is kept.
        if (chooseTableSize(uniqueCount) < tableSize / 2) {
            return construct(uniqueCount, array);
        }
        int length = array.length;
        // The array is trimmed only when the unique count is below 3/4 of its length. For a length
        // of 8 that means fewer than 6 elements.
        Object[] elements = uniqueCount < (length >> 1) + (length >> 2) ? Arrays.copyOf(array, uniqueCount) : array;
        return new RegularImmutableSet(hash, mask, uniqueCount, elements, table);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if ((object instanceof ImmutableSet) && (this instanceof RegularImmutableSet)) {
            // A quick mismatch check on hash codes, used only when both sets are
            // RegularImmutableSet.
            if ((object instanceof RegularImmutableSet) && hashCode() != object.hashCode()) {
                return false;
            }
        }
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            // A NullPointerException or ClassCastException from the other set counts as not equal.
            try {
                if (size() == set.size()) {
                    return containsAll(set);
                }
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Iterator it = iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int elementHash = 0;
            // Null elements add 0 to the sum.
            if (next != null) {
                elementHash = next.hashCode();
            }
            hash += elementHash;
        }
        return hash;
    }
}
