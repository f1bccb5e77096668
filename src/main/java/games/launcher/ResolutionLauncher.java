package games.launcher;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.resolution.ResolutionResult;

/**
 * Shows a resolution from the activity in front. The task ends with the player's answer, which the
 * resolution reports as its result code when it finishes: RESULT_OK grants.
 */
public final class ResolutionLauncher {
    private ResolutionLauncher() {
    }

    public static Task launch(final Activity activity, final PendingIntent resolution) {
        final TaskCompletionSource source = new TaskCompletionSource();
        try {
            resolution.send(activity, 0, null, (pendingIntent, intent, resultCode, resultData, resultExtras) ->
                source.trySetResult(new ResolutionResult(resultCode == Activity.RESULT_OK)), null);
        } catch (PendingIntent.CanceledException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
