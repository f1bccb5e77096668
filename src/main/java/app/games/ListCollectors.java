/*
 * Collects stream elements into an ArrayBuilder, merging parallel parts by appending, and finishes
 * with an ImmutableList.
 */
package app.games;

import java.util.stream.Collector;

public abstract class ListCollectors {
    public static final Collector collector = Collector.of(ObjectFactory.LIST_FACTORY, ListAccumulators.LIST_ACCUMULATOR, ListCombiners.LIST_COMBINER, ListFinishers.LIST_FINISHER);

    static {
        // Both collectors are built at class load and discarded.
        Collector.of(ObjectFactory.DEFAULT_FACTORY, ListAccumulators.DEFAULT_ACCUMULATOR, ListCombiners.DEFAULT_COMBINER, ListFinishers.DEFAULT_FINISHER);
        Collector.of(ObjectFactory.ENTRY_FACTORY, ListAccumulators.ENTRY_ACCUMULATOR, ListCombiners.ENTRY_COMBINER, ListFinishers.ENTRY_FINISHER);
    }
}
