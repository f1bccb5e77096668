package app.games;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableSetBase implements Set {
    public transient ImmutableList elements;

    // Smallest power of two that keeps the load factor under 0.7.
    public static int chooseTableSize(int i) {
        // A count of 5 gives a table of 8, since 4 doubles to 8 and 8 × 0.7 = 5.6 ≥ 5. A count of
        // 0 or 1 is raised to 2, which gives 4. The bound 751619276 is 2^30 × 0.7 rounded down, so
        // doubling below it never passes 2^30.
        int max = Math.max(i, 2);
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
        androidx.core.view.c_2.l("collection too large");
        return 0;
    }

    // Deduplicates the first i elements in place and builds the smallest fitting set.
    public static ImmutableSet construct(int i, Object... objArr) {
        // Only the first i entries are read. objArr is rewritten: unique elements are packed to
        // the front and the rest of the first i slots are set to null. A null element fails the
        // check.
        if (i == 0) {
            return RegularImmutableSet.EMPTY_SET;
        }
        if (i == 1) {
            Object obj0 = objArr[0];
            Objects.requireNonNull(obj0);
            return new SingletonImmutableSet(obj0);
        }
        int chooseTableSize = chooseTableSize(i);
        Object[] obj = new Object[chooseTableSize];
        int i2 = chooseTableSize - 1;
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < i; i5++) {
            Object obj2 = objArr[i5];
            Preconditions.checkElement(i5, obj2);
            int hashCode = obj2.hashCode();
            int smear = Preconditions.smear(hashCode);
            // Linear probing. On a collision with an unequal element, the next slot is tried,
            // wrapping through the mask i2.
            while (true) {
                int i6 = smear & i2;
                Object obj3 = obj[i6];
                if (obj3 == null) {
                    objArr[i4] = obj2;
                    obj[i6] = obj2;
                    // Only newly added elements add to the hash, so the sum equals the Set hash of
                    // the unique elements.
                    i3 += hashCode;
                    i4++;
                    break;
                } else if (obj3.equals(obj2)) {
                    break;
                } else {
                    smear++;
                }
            }
        }
        Arrays.fill(objArr, i4, i, null);
        if (i4 == 1) {
            Object obj4 = objArr[0];
            Objects.requireNonNull(obj4);
            return new SingletonImmutableSet(obj4);
        }
        // If duplicates shrink the set enough, it is rebuilt with a smaller table. For example, 10
        // inputs give a table of 16. With 2 unique elements the needed size is 4, which is under
        // 8, so the set is rebuilt. With 3 unique elements the needed size is 8, so the table of
        // 16 is kept.
        if (chooseTableSize(i4) < chooseTableSize / 2) {
            return construct(i4, objArr);
        }
        int length = objArr.length;
        // The array is trimmed only when the unique count is below 3/4 of its length. For a length
        // of 8 that means fewer than 6 elements.
        Object[] elements = i4 < (length >> 1) + (length >> 2) ? Arrays.copyOf(objArr, i4) : objArr;
        return new RegularImmutableSet(i3, i2, i4, elements, obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof ImmutableSet) && (this instanceof RegularImmutableSet)) {
            // A quick mismatch check on hash codes, used only when both sets are
            // RegularImmutableSet.
            if ((obj instanceof RegularImmutableSet) && hashCode() != obj.hashCode()) {
                return false;
            }
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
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
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = 0;
            // Null elements add 0 to the sum.
            if (next != null) {
                i2 = next.hashCode();
            }
            i += i2;
        }
        return i;
    }
}
