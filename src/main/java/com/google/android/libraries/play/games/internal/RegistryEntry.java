package com.google.android.libraries.play.games.internal;

/**
 * An entry of a logger's list: its listener registry.
 */
public final class RegistryEntry {
    public final ListenerRegistry registry;

    public RegistryEntry(final ListenerRegistry registry) {
        this.registry = registry;
    }
}
