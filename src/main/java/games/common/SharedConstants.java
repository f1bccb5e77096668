package games.common;

import app.games.ImmutableMap;

/**
 * Constants shared by the games client.
 */
public final class SharedConstants {
    public static final ImmutableMap DEFAULT_MAP = ImmutableMap.EMPTY;

    private SharedConstants() {
    }
}
