/*
 * A log backend that forwards each call to a delegate held in an AtomicReference, so the target
 * can be swapped while other threads log; INSTANCE begins with DefaultLogBackend.INSTANCE.
 */
package com.google.android.libraries.play.games.internal;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogBackend extends LogBackend {
    public static final DelegatingLogBackend INSTANCE = new DelegatingLogBackend(DefaultLogBackend.INSTANCE);
    public final AtomicReference delegate;

    public DelegatingLogBackend(LogBackend delegate) {
        this.delegate = new AtomicReference<>(delegate);
    }

    /**
     * Each method reads the delegate anew, so a log call, tags and metadata made around a swap can
     * reach different backends.
     */
    @Override
    public final void log(String logMessage, Level level, boolean enable) {
        ((LogBackend) this.delegate.get()).log(logMessage, level, enable);
    }

    @Override
    public final LogTags tags() {
        return ((LogBackend) this.delegate.get()).tags();
    }

    @Override
    public final LogMetadata metadata() {
        return ((LogBackend) this.delegate.get()).metadata();
    }
}
