package com.google.android.libraries.play.games.internal;

/**
 * Logger front end: submit wraps a request in its task, detachAll detaches every listener.
 */
public interface RequestLogger {
    Object submit(LogRequest request);

    void detachAll();
}
