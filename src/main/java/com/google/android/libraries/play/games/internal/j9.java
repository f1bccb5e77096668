package com.google.android.libraries.play.games.internal;

import com.evrivel.mobile.eossdk.ProtoUtils;
import java.util.Map;

public final class j9 implements Map.Entry, Comparable {
    public final i9 c;
    public final Comparable a;
    public Object b;

    public j9(i9 owner, Comparable key, Object value) {
        this.c = owner;
        this.a = key;
        this.b = value;
    }

    @Override
    public final int compareTo(Object obj) {
        return this.a.compareTo(((j9) obj).a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object otherKey = entry.getKey();
            Comparable key = this.a;
            if (key == null ? otherKey == null : key.equals(otherKey)) {
                Object value = this.b;
                Object otherValue = entry.getValue();
                if (value == null ? otherValue == null : value.equals(otherValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.a;
    }

    @Override
    public final Object getValue() {
        return this.b;
    }

    @Override
    public final int hashCode() {
        Comparable key = this.a;
        int keyHash = key == null ? 0 : key.hashCode();
        Object value = this.b;
        return keyHash ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        this.c.f();
        Object previous = this.b;
        this.b = obj;
        return previous;
    }

    @Override
    public final String toString() {
        String key = String.valueOf(this.a);
        String value = String.valueOf(this.b);
        return ProtoUtils.appendThreeStrings(new StringBuilder(key.length() + 1 + value.length()), key, "=", value);
    }
}
