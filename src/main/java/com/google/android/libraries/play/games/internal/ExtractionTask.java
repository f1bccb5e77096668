package com.google.android.libraries.play.games.internal;

/** One step of an asset pack extraction; sessionId is the id of the session it belongs to. */
public abstract class ExtractionTask {

    public final int sessionId;

    protected ExtractionTask(final int sessionId) {
        this.sessionId = sessionId;
    }
}
