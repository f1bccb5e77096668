package app.games;

import com.google.android.gms.common.api.Scope;

import java.util.function.Function;

/**
 * Maps a Scope, or a scope's name, to the name that is sent.
 */
public final class ScopeMapping {
    public static final Function<Object, String> SCOPE_MAPPER = scope -> scope instanceof Scope ? ((Scope) scope).getScopeUri() : (String) scope;

    private ScopeMapping() {
    }
}
