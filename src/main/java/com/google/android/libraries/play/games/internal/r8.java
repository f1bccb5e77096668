package com.google.android.libraries.play.games.internal;

/**
 * The shared empty repeated field.
 */
public final class r8 implements k8 {
    public static final r8 e = new r8();
}
