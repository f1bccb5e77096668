package app.games;

import java.util.stream.Collector;

public abstract class ScoreCollectors {
    /**
     * Only this collector is kept. The static block builds two more and drops them, and building
     * them loads their factory and accumulator classes.
     */
    public static final Collector collector = Collector.of(ObjectFactory.SCORE_FACTORY, ScoreAccumulators.SCORE_ACCUMULATOR, ScoreCombiners.SCORE_COMBINER, ScoreFinishers.SCORE_FINISHER);

    static {
        Collector.of(ObjectFactory.DEFAULT_FACTORY, ScoreAccumulators.DEFAULT_ACCUMULATOR, ScoreCombiners.DEFAULT_COMBINER, ScoreFinishers.DEFAULT_FINISHER);
        Collector.of(ObjectFactory.ENTRY_FACTORY, ScoreAccumulators.ENTRY_ACCUMULATOR, ScoreCombiners.ENTRY_COMBINER, ScoreFinishers.ENTRY_FINISHER);
    }
}
