/*
 * Key view of an ImmutableMap. contains probes the map, iteration and copying use a list over the
 * even array slots, and size is read from the map.
 */
package app.games;

import java.util.Iterator;

public final class ImmutableKeySet extends ImmutableSet {
    public final transient ImmutableMap map;
    public final transient ImmutableValueList keys;

    public ImmutableKeySet(ImmutableMap map, ImmutableValueList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final boolean contains(Object object) {
        // A key counts as present only when get returns non-null, the same rule containsKey uses.
        return this.map.get(object) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.keys.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        return this.keys.copyIntoArray(target);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
