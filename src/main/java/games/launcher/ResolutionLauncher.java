package games.launcher;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.resolution.ResolutionResult;

/**
 * Shows a resolution for a result. The activity in front starts this activity, which starts the
 * resolution and passes the result code it gets back to the task: RESULT_OK grants, any other
 * code (a resolution that could not be sent included) refuses.
 */
public final class ResolutionLauncher extends Activity {

    public static Task launch(final Activity activity, final PendingIntent resolution) {
        final TaskCompletionSource source = new TaskCompletionSource();
        activity.startActivity(new Intent(activity, ResolutionLauncher.class).putExtra("resolution", resolution).putExtra("answer", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(final int resultCode, final Bundle resultData) {
                source.trySetResult(new ResolutionResult(resultCode == Activity.RESULT_OK));
            }
        }));
        return source.getTask();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                startIntentSenderForResult(((PendingIntent) getIntent().getParcelableExtra("resolution")).getIntentSender(), 0, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                onActivityResult(0, RESULT_CANCELED, null);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        ((ResultReceiver) getIntent().getParcelableExtra("answer")).send(resultCode, null);
        finish();
    }
}
