/*
 * A GoogleApi subclass for the Games API. Its static API descriptor pairs the name "Games.API"
 * with a GamesScopeProvider and a new client key.
 */
package app.games;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.games.GamesOptions;

public final class GamesClient extends GoogleApi {
    public static final Api API = new Api("Games.API", new GamesScopeProvider(), new Api.ClientKey());

    @Override
    public final com.google.android.gms.common.internal.ClientSettings.Builder createClientSettingsBuilder() {
        // When the options are present, the account name is read from them. The builder is
        // returned as the superclass built it.
        com.google.android.gms.common.internal.ClientSettings.Builder builder = super.createClientSettingsBuilder();
        if (getApiOptions() != null) {
            String str = ((GamesOptions) getApiOptions()).accountName;
        }
        return builder;
    }

    public GamesClient(Context context, Api api, Api.ApiOptions apiOptions, GoogleApi.Settings settings) {
        super(context, api, apiOptions, settings);
    }
}
