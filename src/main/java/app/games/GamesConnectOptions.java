package app.games;

import com.google.android.gms.common.api.Api;

/**
 * Options of the GamesConnect.API client.
 */
public interface GamesConnectOptions extends Api.ApiOptions {
}
