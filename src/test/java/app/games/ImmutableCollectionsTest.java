/*
 * Plain JUnit tests of the package's immutable collections: the list collector, list views made by
 * subList and reverse, index and mutation checks, the array builder's growth and copy behaviour,
 * set deduplication, sorted-set ranges and navigation, serialization of a singleton bound, and
 * static initialization of the empty lists in either order.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.NavigableSet;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.Test;

public class ImmutableCollectionsTest {

    /**
     * Builds an ImmutableList over all the given elements, using the array's length as the count.
     */
    private static ImmutableList list(final Object... elements) {
        return ImmutableList.fromArray(elements.length, elements);
    }

    // Scope strings collected as the sign-in code does, then read as a list.
    @Test
    public void listCollectorBuildsTheList() {
        // distinct drops the second 'games' before collecting, so the list holds two entries in
        // encounter order.
        final ImmutableList scopes = (ImmutableList) Stream.of("games", "profile", "games").distinct().collect(ListCollectors.collector);
        assertEquals(Arrays.asList("games", "profile"), scopes);
        assertEquals("[games, profile]", scopes.toString());
        // An empty stream yields the shared RegularImmutableList.EMPTY instance rather than a new
        // list.
        assertSame(RegularImmutableList.EMPTY, Stream.empty().collect(ListCollectors.collector));
        // A parallel stream of 100 values still keeps encounter order, so index 99 holds 99.
        final List many = (List) IntStream.range(0, 100).boxed().parallel().collect(ListCollectors.collector);
        assertEquals(100, many.size());
        assertEquals(Integer.valueOf(99), many.get(99));
    }

    @Test
    public void equalityAndHashAcrossKinds() {
        final ImmutableList abcde = list("a", "b", "c", "d", "e");
        final List expected = Arrays.asList("b", "c", "d");
        // subList(1, 4) of a..e is b, c, d; it must equal, and hash like, any List with those
        // elements, including a LinkedList.
        final ImmutableList sub = abcde.subList(1, 4);
        assertEquals(expected, sub);
        assertEquals(sub, new LinkedList(expected));
        assertEquals(expected.hashCode(), sub.hashCode());
        // a..e reversed is e, d, c, b, a, whose subList(1, 4) is d, c, b; sub reversed is d, c, b,
        // whose first two are d, c.
        assertEquals(Arrays.asList("d", "c", "b"), abcde.reverse().subList(1, 4));
        assertEquals(Arrays.asList("d", "c"), sub.reverse().subList(0, 2));
        assertEquals(Arrays.asList("c"), sub.subList(1, 2));
        // Reversing twice returns the very same instance, not a new view.
        assertSame(abcde, abcde.reverse().reverse());
        assertFalse(sub.equals(new LinkedList(Arrays.asList("b", "c", "x"))));
        // In e, d, c, b, a the element 'b' sits at index 3.
        assertEquals(3, abcde.reverse().indexOf("b"));
        assertFalse(sub.contains("a"));
        final Object[] copy = new Object[3];
        // copyIntoArray fills the three slots from index 0 and returns 3.
        assertEquals(3, sub.copyIntoArray(copy));
        assertEquals(expected, Arrays.asList(copy));
    }

    @Test
    public void indexChecksThrow() {
        final ImmutableList abc = list("a", "b", "c");
        // Reads past the end, before the start, or past a sublist's end throw
        // IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> abc.get(3));
        assertThrows(IndexOutOfBoundsException.class, () -> abc.reverse().get(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> abc.subList(1, 2).get(1));
        // subList(2, 1) throws because its start exceeds its end.
        assertThrows(IndexOutOfBoundsException.class, () -> abc.subList(2, 1));
        // listIterator accepts 0 through size: 3 is allowed and previous gives 'c', while 4
        // throws.
        assertThrows(IndexOutOfBoundsException.class, () -> abc.listIterator(4));
        assertEquals("c", abc.listIterator(3).previous());
        // Adding and removing through an iterator are both refused with
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> abc.add("d"));
        assertThrows(UnsupportedOperationException.class, () -> abc.iterator().remove());
    }

    @Test
    public void builderCopiesASharedArrayBeforeWriting() {
        final SealedArrayBuilder builder = new SealedArrayBuilder();
        builder.add("a");
        builder.add("b");
        // The list built from the builder must not change when the builder is added to afterwards:
        // the first result stays [a, b].
        final Object first = ListFinishers.LIST_FINISHER.apply(builder);
        builder.add("c");
        assertEquals(Arrays.asList("a", "b"), first);
        assertEquals(Arrays.asList("a", "b", "c"), ListFinishers.LIST_FINISHER.apply(builder));
        // Growing from capacity 4 to at least 5 gives 7, and to at least 20 gives 32, so the
        // result can exceed the requested minimum.
        assertEquals(7, ArrayBuilder.newCapacity(4, 5));
        assertEquals(32, ArrayBuilder.newCapacity(4, 20));
    }

    @Test
    public void setLookupsAfterGrowth() {
        // 300 values cycling v0..v199 contain 200 distinct ones, each appearing at least once.
        final Object[] values = IntStream.range(0, 300).mapToObj(i -> "v" + (i % 200)).toArray();
        // A clone is passed so the original array is unchanged for the HashSet comparison below.
        final ImmutableSet set = ImmutableSet.construct(values.length, values.clone());
        assertEquals(200, set.size());
        assertTrue(set.contains("v0") && set.contains("v199"));
        assertFalse(set.contains("v200"));
        assertEquals(new java.util.HashSet(Arrays.asList(values).subList(0, 200)), set);
        // Two equal inputs collapse to a single element.
        assertEquals("[x]", ImmutableSet.construct(2, "x", "x").toString());
    }

    @Test
    public void sortedSetRangesAtTheirBounds() throws Exception {
        // The set is built from an already ascending list under NaturalOrdering.
        final ImmutableSortedSet set = new ImmutableSortedSet(list(10, 20, 30, 40), NaturalOrdering.INSTANCE);
        // subSet(20, 40) includes its lower bound and excludes its upper bound, giving 20, 30;
        // both inclusive gives 20, 30, 40, both exclusive gives 30.
        assertEquals(Arrays.asList(20, 30), new ArrayList(set.subSet(20, 40)));
        assertEquals(Arrays.asList(20, 30, 40), new ArrayList(set.subSet(20, true, 40, true)));
        assertEquals(Arrays.asList(30), new ArrayList(set.subSet(20, false, 40, false)));
        assertEquals(Arrays.asList(10), new ArrayList(set.headSet(20)));
        assertEquals(Arrays.asList(40), new ArrayList(set.tailSet(30, false)));
        // A tail from 5 covers every element, so the set itself is returned; a head below 10 is
        // empty and yields the shared EMPTY.
        assertSame(set, set.tailSet(5));
        assertSame(ImmutableSortedSet.EMPTY, set.headSet(10));
        // ceiling(15) is 20, nothing lies above 40, floor(10) is 10 itself and nothing lies below
        // 10.
        assertEquals(Integer.valueOf(20), set.ceiling(15));
        assertNull(set.higher(40));
        assertEquals(Integer.valueOf(10), set.floor(10));
        assertNull(set.lower(10));
        final NavigableSet descending = set.descendingSet();
        assertEquals(Arrays.asList(40, 30, 20, 10), new ArrayList(descending));
        // Descending twice returns the original set instance.
        assertSame(set, descending.descendingSet());
        assertTrue(set.containsAll(set.subSet(20, 40)));
        // 25 is not in the set, so containsAll fails even though 20 is present.
        assertFalse(set.containsAll(new ImmutableSortedSet(list(20, 25), NaturalOrdering.INSTANCE)));
        assertTrue(set.equals(new java.util.TreeSet(Arrays.asList(40, 30, 20, 10))));
        // A lower bound above the upper bound throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> set.subSet(30, 20));
        // ONE's set holds just Span.ALL, and EMPTY's set is the shared EMPTY_SET.
        assertEquals(Arrays.asList(Span.ALL), new ArrayList(ImmutableSetWrapper.ONE.asSet()));
        assertSame(RegularImmutableSet.EMPTY_SET, ImmutableSetWrapper.EMPTY.asSet());
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(RangeBound.ABOVE_ALL);
        }
        // The serialization round trip yields the same ABOVE_ALL instance, so identity comparisons
        // with it still hold after deserializing.
        assertSame(RangeBound.ABOVE_ALL, new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
    }

    // The empty lists are set whichever of ImmutableList and RegularImmutableList is loaded first.
    @Test
    public void emptyListsSurviveEitherInitOrder() throws Exception {
        // The loader below has no parent and reads the compiled classes itself, so each pass loads
        // and initializes both classes anew.
        final URL classes = ImmutableList.class.getProtectionDomain().getCodeSource().getLocation();
        for (final String first : new String[] {"app.games.RegularImmutableList", "app.games.ImmutableList"}) {
            final ClassLoader loader = new URLClassLoader(new URL[] {classes}, null);
            // Initializing 'first' runs its static initializer before the other class is touched;
            // both EMPTY fields must be non-null afterwards.
            Class.forName(first, true, loader);
            assertNotNull(loader.loadClass("app.games.RegularImmutableList").getField("EMPTY").get(null));
            assertNotNull(loader.loadClass("app.games.ImmutableList").getField("EMPTY").get(null));
        }
    }
}
