package com.google.android.libraries.play.games.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class j3 extends e4 {
    public static final i3 d = new i3(0);
    public final AtomicLong c = new AtomicLong(Integer.MAX_VALUE);

    @Override
    public final void a() {
        this.c.set(0L);
    }
}
