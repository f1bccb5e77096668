/*
 * A resettable counter whose AtomicLong starts at Integer.MAX_VALUE; reset atomically sets it to
 * zero.
 */
package com.google.android.libraries.play.games.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicCounter extends Counter {
    public static final CounterSetting d = new CounterSetting(0);
    public final AtomicLong value = new AtomicLong(Integer.MAX_VALUE);

    @Override
    public final void reset() {
        this.value.set(0L);
    }
}
