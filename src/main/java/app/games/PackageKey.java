package app.games;

/**
 * The game's package, which is also the configuration its sign-in is made with.
 */
public final class PackageKey implements SignInConfig {
    public final String packageName;

    public PackageKey(final String packageName) {
        this.packageName = packageName;
    }
}
