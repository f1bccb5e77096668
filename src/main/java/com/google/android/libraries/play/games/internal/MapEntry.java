/*
 * A map entry ordered by its key alone, whose value can be replaced only while its owner is still
 * mutable. equals and hashCode follow the Map.Entry contract, so it equals any Map.Entry with
 * equal key and value.
 */
package com.google.android.libraries.play.games.internal;

import com.evrivel.mobile.eossdk.ProtoUtils;
import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
    public final EntryOwner owner;
    public final Comparable key;
    public Object value;

    public MapEntry(EntryOwner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Casts the argument to MapEntry and calls compareTo on this key, so another entry type
        // throws ClassCastException and a null key throws NullPointerException, although equals
        // and hashCode accept null keys.
        return this.key.compareTo(((MapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object otherKey = entry.getKey();
            if (this.key == null ? otherKey == null : this.key.equals(otherKey)) {
                Object otherValue = entry.getValue();
                if (this.value == null ? otherValue == null : this.value.equals(otherValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key == null ? 0 : this.key.hashCode();
        // XOR of the key and value hashes with 0 for null, as Map.Entry defines it; a key hash of
        // 5 and a value hash of 3 give 6.
        return keyHash ^ (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object newValue) {
        // Throws UnsupportedOperationException once the owner is immutable, before the value
        // changes.
        this.owner.checkMutable();
        Object previous = this.value;
        this.value = newValue;
        return previous;
    }

    @Override
    public final String toString() {
        String key = String.valueOf(this.key);
        String value = String.valueOf(this.value);
        // Builds key=value in a builder sized for the result, 4 chars for a=bc; null key or value
        // prints as null.
        return ProtoUtils.appendThreeStrings(new StringBuilder(key.length() + 1 + value.length()), key, "=", value);
    }
}
