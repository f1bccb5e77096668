package provider;

import java.util.function.Supplier;

/** Creates its object on the first get and returns that same object afterwards. */
public final class LazyProvider {

    private final Supplier factory;
    private Object value;

    public LazyProvider(final Supplier factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
