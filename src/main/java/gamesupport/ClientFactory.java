package gamesupport;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.games.GamesOptions;

import app.games.GamesClient;
import app.games.GamesConnectApi;
import app.games.PackageKey;
import app.games.SignInConfig;

import gamesclient.ClientRegistry;

/**
 * Builds the game's APIs: the Games.API client, kept in the registry, and the GamesConnect.API
 * client a sign-in uses. config holds the application (first) and the game's PackageKey (second).
 */
public final class ClientFactory {
    public final Application application;
    public final ClientRegistry registry;
    public final androidx.emoji2.text.SwitchCall config;

    public ClientFactory(final Application application, final ClientRegistry registry, final androidx.emoji2.text.SwitchCall config) {
        this.application = application;
        this.registry = registry;
        this.config = config;
    }

    public GoogleApi gamesApi() {
        synchronized (registry) {
            return registry.apis.computeIfAbsent(((PackageKey) config.second).packageName,
                name -> new GamesClient(application, GamesClient.API, GamesOptions.builder().build(), GoogleApi.Settings.DEFAULT_SETTINGS));
        }
    }

    public GamesConnectApi connectApi(final Context context) {
        return new GamesConnectApi(context, GamesConnectApi.API, (SignInConfig) config.second, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
