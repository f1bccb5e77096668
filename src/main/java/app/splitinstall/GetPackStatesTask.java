/*
 * Asks the asset pack service for the states of the named packs. It sends the names as a list from
 * buildPackList and the parameter map as a Bundle. The answer goes to a PackStatesCallback, which
 * shares the client's packInfoSource and packStateTracker and holds taskSource and the listener. A
 * RemoteException is logged with the pack names and fails taskSource.
 */
package app.splitinstall;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import packservice.RemoteTask;

public final class GetPackStatesTask extends RemoteTask {

    public final AssetPackServiceClient client;
    public final List packNames;
    public final HashMap packParams;
    public final TaskCompletionSource taskSource;
    public final androidx.core.graphics.SwitchCallback listener;

    public GetPackStatesTask(AssetPackServiceClient client, TaskCompletionSource source, List packNames, HashMap packParams, TaskCompletionSource taskSource, androidx.core.graphics.SwitchCallback listener) {
        super(source);
        this.client = client;
        this.packNames = packNames;
        this.packParams = packParams;
        this.taskSource = taskSource;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // Built outside the try, and only RemoteException is caught, so other exceptions from
        // either conversion propagate without failing taskSource.
        ArrayList list = AssetPackServiceClient.buildPackList(packNames);
        try {
            client.serviceConnection.service.getPackStates(client.packageName, list, AssetPackServiceClient.toBundle(this.packParams), new PackStatesCallback(client, taskSource, client.packInfoSource, client.packStateTracker, this.listener));
        } catch (RemoteException e) {
            AssetPackServiceClient.logger.error(e, "getPackStates(%s)", packNames);
            taskSource.trySetException(new RuntimeException(e));
        }
    }
}
