package app.games;

import java.io.Serializable;

/**
 * Wraps a ReadOnlyList. EMPTY holds no elements, and ONE holds only Span.ALL.
 */
public final class ImmutableSetWrapper extends CollectionBase implements Serializable {
    public static final ImmutableSetWrapper EMPTY;
    public static final ImmutableSetWrapper ONE;
    public final transient ReadOnlyList elements;

    static {
        ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
        EMPTY = new ImmutableSetWrapper(ArrayReadOnlyList.EMPTY);
        Object[] objArr = {Span.ALL};
        // The single element is null-checked before the list is built.
        CollectionChecks.checkElementNotNull(0, objArr[0]);
        ONE = new ImmutableSetWrapper(ReadOnlyList.ofArray(1, objArr));
    }

    public ImmutableSetWrapper(ReadOnlyList readOnlyList) {
        super(0);
        this.elements = readOnlyList;
    }

    @Override
    public final ImmutableSet asSet() {
        ReadOnlyList readOnlyList = this.elements;
        if (readOnlyList.isEmpty()) {
            return RegularImmutableSet.EMPTY;
        }
        Object defaultInstance = SortedArraySet.DEFAULT_INSTANCE;
        Span all = Span.ALL;
        SpanOrdering ordering = SpanOrdering.INSTANCE;
        return new SortedArraySet(readOnlyList, ordering);
    }
}
