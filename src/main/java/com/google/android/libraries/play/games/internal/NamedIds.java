/*
 * Holds five NamedId constants whose name strings equal their field names; the three ULEX ones
 * take the consecutive numbers 1000 to 1002.
 */
package com.google.android.libraries.play.games.internal;

public abstract class NamedIds {
    public static final NamedId DAYDREAM_HOME = new NamedId("DAYDREAM_HOME", 534);
    public static final NamedId ATV_LAUNCHER = new NamedId("ATV_LAUNCHER", 903);
    public static final NamedId ULEX_GAMES = new NamedId("ULEX_GAMES", 1000);
    public static final NamedId ULEX_BOOKS = new NamedId("ULEX_BOOKS", 1001);
    public static final NamedId ULEX_MOVIES = new NamedId("ULEX_MOVIES", 1002);
}
