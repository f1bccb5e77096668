package com.google.android.libraries.play.games.internal;

public abstract class id {
    public static final md a = new md("DAYDREAM_HOME", 534);
    public static final md b = new md("ATV_LAUNCHER", 903);
    public static final md c = new md("ULEX_GAMES", 1000);
    public static final md d = new md("ULEX_BOOKS", 1001);
    public static final md e = new md("ULEX_MOVIES", 1002);
}
