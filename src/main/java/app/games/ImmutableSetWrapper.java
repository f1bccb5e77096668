/*
 * Holds an ImmutableList and exposes it as a set. An empty list gives the shared empty set, and
 * any other list becomes an ImmutableSortedSet ordered by SpanOrdering.INSTANCE. The static block
 * builds both shared instances when the class loads.
 */
package app.games;

import java.io.Serializable;

/**
 * Wraps an ImmutableList of spans. EMPTY holds no elements, and ONE holds only Span.ALL.
 */
public final class ImmutableSetWrapper extends CollectionBase implements Serializable {
    public static final ImmutableSetWrapper EMPTY;
    public static final ImmutableSetWrapper ONE;
    public final transient ImmutableList elements;

    static {
        ReverseSafeListIterator emptyIterator = ImmutableList.EMPTY;
        EMPTY = new ImmutableSetWrapper(RegularImmutableList.EMPTY);
        Object[] spans = {Span.ALL};
        // Under the rule used by ImmutableSet.construct, a null element fails this check, so a
        // null Span.ALL stops class loading before ONE is built.
        Preconditions.checkElement(0, spans[0]);
        ONE = new ImmutableSetWrapper(ImmutableList.fromArray(1, spans));
    }

    public ImmutableSetWrapper(ImmutableList readOnlyList) {
        super(0);
        this.elements = readOnlyList;
    }

    @Override
    public final ImmutableSet asSet() {
        ImmutableList readOnlyList = this.elements;
        // An empty list returns early, so an empty sorted set is never built here.
        if (readOnlyList.isEmpty()) {
            return RegularImmutableSet.EMPTY_SET;
        }
        Object defaultInstance = ImmutableSortedSet.EMPTY;
        Span all = Span.ALL;
        SpanOrdering ordering = SpanOrdering.INSTANCE;
        return new ImmutableSortedSet(readOnlyList, ordering);
    }
}
