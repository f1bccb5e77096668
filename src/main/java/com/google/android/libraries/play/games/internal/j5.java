package com.google.android.libraries.play.games.internal;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class j5 extends n5 {
    public static final j5 b = new j5(o5.a);
    public final AtomicReference a;

    public j5(n5 delegate) {
        this.a = new AtomicReference<>(delegate);
    }

    @Override
    public final void a(String logMessage, Level level, boolean enable) {
        ((n5) this.a.get()).a(logMessage, level, enable);
    }

    @Override
    public final LogTags b() {
        return ((n5) this.a.get()).b();
    }

    @Override
    public final LogMetadata c() {
        return ((n5) this.a.get()).c();
    }
}
