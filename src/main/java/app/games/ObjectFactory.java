/*
 * Supplier whose kind picks the product: 0 makes a SealedArrayBuilder, 1 a ResultCollector, and
 * any other kind an EmptyImmutableSet. The three shared instances cover kinds 0 to 2.
 */
package app.games;

import java.util.function.Supplier;

public final class ObjectFactory implements Supplier {
    public static final ObjectFactory LIST_FACTORY = new ObjectFactory(0);
    public static final ObjectFactory ENTRY_FACTORY = new ObjectFactory(1);
    public static final ObjectFactory DEFAULT_FACTORY = new ObjectFactory(2);
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Each call creates a new object; nothing is cached between calls.
        switch (kind) {
            case 0: {
                // reading the field makes sure ImmutableList is initialized
                ReverseSafeListIterator emptyIterator = ImmutableList.EMPTY;
                return new SealedArrayBuilder();
            }
            case 1: {
                // reading the field makes sure CollectorDefaults is initialized
                CollectorDefaults defaults = CollectorDefaults.INSTANCE;
                return new ResultCollector();
            }
            default:
                return new EmptyImmutableSet();
        }
    }
}
