package com.google.android.libraries.play.games.internal;

/**
 * Tags of a log backend; NONE holds none.
 */
public final class LogTags {
    public static final LogTags NONE = new LogTags();
}
