package com.google.android.libraries.play.games.internal;

/**
 * Value checks named in ic's field objects.
 */
public final class cc {
    public static final cc g = new cc();
    public static final cc h = new cc();
}
