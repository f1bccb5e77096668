/*
 * Reports the single Games OAuth scope as a one-element immutable list; the options argument is
 * never read.
 */
package app.games;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public final class GamesScopeProvider extends ClientBuilder {
    @Override
    public final List getImpliedScopes(Object options) {
        Object[] scopes = {new Scope("https://www.googleapis.com/auth/games")};
        ReverseSafeListIterator emptyIterator = ImmutableList.EMPTY;
        Preconditions.checkElement(0, scopes[0]);
        return ImmutableList.fromArray(1, scopes);
    }
}
