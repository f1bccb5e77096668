/*
 * Holds the recall session id taken from a RecallResponse; the constructor is private, so
 * instances come only from fromResponse.
 */
package com.google.android.gms.games;

import app.games.RecallResponse;

/**
 * The result of a recall access request: the player's recall session.
 */
public final class RecallAccess {
    private final String sessionId;

    private RecallAccess(final String sessionId) {
        this.sessionId = sessionId;
    }

    public static RecallAccess fromResponse(final RecallResponse response) {
        return new RecallAccess(response.recallSessionId);
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String toString() {
        return "RecallAccess{" + sessionId + "}";
    }
}
