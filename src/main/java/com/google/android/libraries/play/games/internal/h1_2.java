package com.google.android.libraries.play.games.internal;

/**
 * Logger front end: a wraps a request in its task, zzb detaches every listener.
 */
public interface h1_2 {
    Object a(g1_2 request);

    void zzb();
}
