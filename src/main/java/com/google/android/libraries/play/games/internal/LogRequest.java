package com.google.android.libraries.play.games.internal;

/**
 * A logging request.
 */
public class LogRequest {
}
