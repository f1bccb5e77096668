package games.resolution;

/**
 * The player's answer to a resolution.
 */
public final class ResolutionResult {
    public final boolean granted;

    public ResolutionResult(final boolean granted) {
        this.granted = granted;
    }
}
