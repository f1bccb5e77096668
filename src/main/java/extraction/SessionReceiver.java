package extraction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the store's session intent and hands it to the application's extraction service. */
public final class SessionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ExtractionService.get(context).onIntent(intent);
    }
}
