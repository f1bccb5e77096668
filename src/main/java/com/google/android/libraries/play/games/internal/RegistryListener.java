package com.google.android.libraries.play.games.internal;

/**
 * A listener; registry is the registry it is attached to, null once detached.
 */
public class RegistryListener {
    public ListenerRegistry registry;
}
