package app.splitinstall;

import android.content.Context;
import android.os.Bundle;

import app.games.Logger;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import extraction.PackStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import packservice.PackServiceConnection;

/**
 * The app's client of the store's asset pack service: each call builds its task and hands it to
 * the connection, which runs it against the bound service.
 */
public final class AssetPackServiceClient {

    static final Logger logger = new Logger("AssetPackServiceClient");

    final PackServiceConnection serviceConnection;
    final String packageName;
    final PackStorage packInfoSource;
    // The last state received for each pack, by name.
    final HashMap packStateTracker = new HashMap();

    public AssetPackServiceClient(final Context context, final PackStorage packStorage) {
        this.serviceConnection = new PackServiceConnection(context);
        this.packageName = context.getPackageName();
        this.packInfoSource = packStorage;
    }

    /** The task's result maps each named pack to its state; listener gets each state that changed. */
    public Task getPackStates(final List packNames, final HashMap packParams, final androidx.core.graphics.SwitchCallback listener) {
        final TaskCompletionSource source = new TaskCompletionSource();
        serviceConnection.run(new GetPackStatesTask(this, source, packNames, packParams, source, listener));
        return source.getTask();
    }

    /** Operation 1 gives the chunk's ParcelFileDescriptor, operation 0 reports the chunk transferred. */
    public Task transferChunk(final int sessionId, final String moduleName, final String sliceId, final int chunkNumber, final int operation) {
        final TaskCompletionSource source = new TaskCompletionSource();
        serviceConnection.run(new ChunkTransferTask(this, source, sessionId, moduleName, sliceId, chunkNumber, source, operation));
        return source.getTask();
    }

    static Bundle defaultOptions() {
        return new Bundle();
    }

    static ArrayList buildPackList(final List packNames) {
        final ArrayList list = new ArrayList();
        for (final Object name : packNames) {
            final Bundle pack = new Bundle();
            pack.putString("module_name", (String) name);
            list.add(pack);
        }
        return list;
    }

    static Bundle toBundle(final HashMap packParams) {
        final Bundle bundle = new Bundle();
        for (final Object entry : packParams.entrySet()) {
            bundle.putLong((String) ((Map.Entry) entry).getKey(), ((Number) ((Map.Entry) entry).getValue()).longValue());
        }
        return bundle;
    }
}
