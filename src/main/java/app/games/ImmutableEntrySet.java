/*
 * Set view of an ImmutableMap's entries. Membership is answered by looking the key up in the map.
 * Iteration and copying go through a list that is built on first use and cached in the inherited
 * elements field.
 */
package app.games;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSet {
    public final transient ImmutableMap map;
    public final transient Object[] entries;
    public final transient int size;

    public ImmutableEntrySet(ImmutableMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null value never matches, because the map's get also returns null for an absent
            // key.
            if (value == null) {
                return false;
            }
            return value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Built on first use and reused by later iteration and copyIntoArray calls.
        ImmutableList list = this.elements;
        if (list == null) {
            list = asList();
            this.elements = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        ImmutableList list = this.elements;
        if (list == null) {
            list = asList();
            this.elements = list;
        }
        return list.copyIntoArray(target);
    }

    /**
     * Each call creates a new list; the methods above store it in elements.
     */
    public final ImmutableList asList() {
        return new ImmutableEntrySetList(this);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
