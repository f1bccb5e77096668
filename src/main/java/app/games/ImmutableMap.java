/*
 * Read-only map stored as one flat array of alternating keys and values, plus an open-addressed
 * hash table of slot indexes for lookups. get is the core: containsKey, getOrDefault and the key
 * set rely on it returning null for an absent key. The entry, key and value views are built on
 * first request and cached in transient fields, and equals, hashCode and toString go through the
 * entry set. Every mutator throws UnsupportedOperationException.
 */
package app.games;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableMap implements Map, Serializable {
    /**
     * Empty map with no hash table; get returns null for any key, since size 0 skips the
     * single-pair check and the table is null.
     */
    public static final ImmutableMap EMPTY = new ImmutableMap(null, new Object[0], 0);
    /**
     * View caches filled on first use by entrySet, keySet, values, containsValue, equals and
     * hashCode. They are transient, so they are left out of serialization.
     */
    public transient ImmutableEntrySet entries;
    public transient ImmutableKeySet keys;
    public transient ImmutableValueList values;
    // hash table of indexes into keysAndValues: byte[], short[] or int[] depending on size
    public final transient Object hashTable;
    // keys and values alternating
    public final transient Object[] keysAndValues;
    /**
     * Number of pairs. keysAndValues holds at least 2 * size slots, key at even index and value
     * right after it.
     */
    public final transient int size;

    /**
     * The arrays are stored as given, so the builder must not change them afterward.
     */
    public ImmutableMap(Object hashTable, Object[] keysAndValues, int size) {
        this.hashTable = hashTable;
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        // The value view reads the odd slots, offset 1 with a stride of 2.
        ImmutableValueList immutableValueList = this.values;
        if (immutableValueList == null) {
            immutableValueList = new ImmutableValueList(this.keysAndValues, 1, this.size);
            this.values = immutableValueList;
        }
        return immutableValueList.contains(value);
    }

    @Override
    public final Set entrySet() {
        ImmutableEntrySet immutableEntrySet = this.entries;
        if (immutableEntrySet == null) {
            immutableEntrySet = new ImmutableEntrySet(this, this.keysAndValues, this.size);
            this.entries = immutableEntrySet;
        }
        return immutableEntrySet;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        // Equality is delegated to the entry set's equals, checked against the other map's
        // entrySet.
        ImmutableEntrySet immutableEntrySet = this.entries;
        if (immutableEntrySet == null) {
            immutableEntrySet = new ImmutableEntrySet(this, this.keysAndValues, this.size);
            this.entries = immutableEntrySet;
        }
        return immutableEntrySet.equals(((Map) other).entrySet());
    }

    @Override
    public final Object get(Object key) {
        Object value;
        found: {
            notFound: {
                if (key != null) {
                    int count = this.size;
                    Object[] keysAndValues = this.keysAndValues;
                    // A single pair is compared directly; this branch never reads the hash table.
                    if (count == 1) {
                        Object onlyKey = keysAndValues[0];
                        // A null key slot throws NullPointerException here instead of counting as
                        // a miss.
                        Objects.requireNonNull(onlyKey);
                        if (onlyKey.equals(key)) {
                            value = keysAndValues[1];
                            Objects.requireNonNull(value);
                            break found;
                        }
                    } else {
                        Object hashTable = this.hashTable;
                        // With more than one pair and a null table, every lookup misses.
                        if (hashTable != null) {
                            // The table's element type can be byte, short or int; each variant
                            // probes the same way and differs only in its empty marker.
                            if (hashTable instanceof byte[]) {
                                byte[] byteTable = (byte[]) hashTable;
                                // Masking with length - 1 wraps the probe; for a length of 8 the
                                // mask is 7, so index 9 becomes 1.
                                int mask = byteTable.length - 1;
                                int index = Preconditions.smear(key.hashCode());
                                while (true) {
                                    index &= mask;
                                    // Bytes are signed, so & 0xff reads them as 0 to 255. A stored
                                    // -1 reads as 255, the empty marker, so this table can only
                                    // hold slot indexes below 255.
                                    int slot = byteTable[index] & 0xff;
                                    if (slot == 255) {
                                        break notFound;
                                    }
                                    if (key.equals(keysAndValues[slot])) {
                                        // The table holds the key's slot index, and its value sits
                                        // in the next slot. Keys are at even indexes, so slot ^ 1
                                        // equals slot + 1; for example 4 ^ 1 = 5.
                                        value = keysAndValues[slot ^ 1];
                                        break found;
                                    }
                                    // Linear probing: after a collision the next table position is
                                    // tried until the key or an empty marker turns up.
                                    index++;
                                }
                            }
                            if (hashTable instanceof short[]) {
                                short[] shortTable = (short[]) hashTable;
                                int mask = shortTable.length - 1;
                                int index = Preconditions.smear(key.hashCode());
                                while (true) {
                                    index &= mask;
                                    // The char cast reads the short as unsigned, 0 to 65535, so a
                                    // stored -1 becomes 0xffff, the empty marker.
                                    char slot = (char) shortTable[index];
                                    if (slot == '\uffff') {
                                        break notFound;
                                    }
                                    if (key.equals(keysAndValues[slot])) {
                                        value = keysAndValues[slot ^ 1];
                                        break found;
                                    }
                                    index++;
                                }
                            }
                            // Any table that is neither byte[] nor short[] is read as int[], where
                            // -1 itself marks an empty position.
                            int[] intTable = (int[]) hashTable;
                            int mask = intTable.length - 1;
                            int index = Preconditions.smear(key.hashCode());
                            while (true) {
                                index &= mask;
                                int slot = intTable[index];
                                if (slot == -1) {
                                    // Leaves the probe loop and falls through to the null result.
                                    break;
                                }
                                if (key.equals(keysAndValues[slot])) {
                                    value = keysAndValues[slot ^ 1];
                                    break found;
                                }
                                index++;
                            }
                        }
                    }
                }
            }
            // Reached for a null key, a mismatch in the single-pair check, a null table or an
            // empty table position.
            value = null;
        }
        return value;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value = get(key);
        // Any null from get is treated as absent and replaced by the default.
        return value != null ? value : defaultValue;
    }

    @Override
    public final int hashCode() {
        ImmutableEntrySet immutableEntrySet = this.entries;
        if (immutableEntrySet == null) {
            immutableEntrySet = new ImmutableEntrySet(this, this.keysAndValues, this.size);
            this.entries = immutableEntrySet;
        }
        // Sums the entry hash codes, the formula the Map contract sets, so the result does not
        // depend on iteration order.
        Iterator it = immutableEntrySet.iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object next = it.next();
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Set keySet() {
        ImmutableKeySet immutableKeySet = this.keys;
        if (immutableKeySet == null) {
            // The key view reads the even slots, offset 0 with a stride of 2.
            ImmutableKeySet createdKeySet = new ImmutableKeySet(this, new ImmutableValueList(this.keysAndValues, 0, this.size));
            this.keys = createdKeySet;
            return createdKeySet;
        }
        return immutableKeySet;
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        int count = this.size;
        Preconditions.checkNonNegative(count, "size");
        // Reserves about 8 chars per pair, computed in long so the product cannot overflow and
        // capped at 2^30; 3 pairs reserve 24.
        StringBuilder sb = new StringBuilder((int) Math.min(count * 8L, 1073741824L));
        sb.append('{');
        boolean first = true;
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        return sb.append('}').toString();
    }

    @Override
    public final Collection values() {
        ImmutableValueList immutableValueList = this.values;
        if (immutableValueList == null) {
            immutableValueList = new ImmutableValueList(this.keysAndValues, 1, this.size);
            this.values = immutableValueList;
        }
        return immutableValueList;
    }
}
