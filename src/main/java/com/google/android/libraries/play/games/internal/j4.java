package com.google.android.libraries.play.games.internal;

public abstract class j4 {
    public static final a4 a = new a4("do_not_log_to_logcat", Boolean.class, false, false);
}
