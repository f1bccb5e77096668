package app.games;

import android.util.Log;

/**
 * Logging helper of the games client.
 */
public final class CommonUtils
{
    private CommonUtils()
    {
    }

    public static void logError( final String tag, final String msg )
    {
        Log.e( tag, msg );
    }
}
