package app.games;

/**
 * Marker read before the entry collector's container is built.
 */
public final class CollectorDefaults
{
    public static final CollectorDefaults INSTANCE = new CollectorDefaults();
}
