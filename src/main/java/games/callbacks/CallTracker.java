package games.callbacks;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the calls a client recorded.
 */
public final class CallTracker {
    public final AtomicInteger calls = new AtomicInteger();

    public void recordCall() {
        calls.incrementAndGet();
    }
}
