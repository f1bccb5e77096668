/*
 * Queues remote tasks until the asset pack service binds, then runs them. run starts a bind only
 * while no bind is in progress, and it fails every queued task if bindService returns false. The
 * pending list is the lock over the service, the queue and the binding flag, and tasks run outside
 * that lock.
 */
package packservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Binds the store's asset pack service and runs the tasks handed to it: at once while bound,
 * otherwise once the service connects.
 */
public final class PackServiceConnection implements ServiceConnection {

    public volatile AssetPackService service;
    private final ArrayList<RemoteTask> pending = new ArrayList<>();
    private final Context context;
    private boolean binding;

    public PackServiceConnection(final Context context) {
        this.context = context;
    }

    public void run(final RemoteTask task) {
        synchronized (pending) {
            if (service == null) {
                pending.add(task);
                if (!binding) {
                    binding = context.bindService(new Intent(AssetPackService.DESCRIPTOR).setPackage("com.android.vending"), this, Context.BIND_AUTO_CREATE);
                    // A refused bind leaves binding false, so the next run tries to bind again.
                    if (!binding) {
                        for (final RemoteTask waiting : pending) {
                            waiting.source.trySetException(new IllegalStateException("Asset pack service not available"));
                        }
                        pending.clear();
                    }
                }
                return;
            }
        }
        task.execute();
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder binder) {
        final ArrayList<RemoteTask> ready;
        synchronized (pending) {
            service = (AssetPackService) binder.queryLocalInterface(AssetPackService.DESCRIPTOR);
            // The queue is copied so its tasks run after the lock is released; a run during that
            // loop sees the service set and executes at once.
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        for (final RemoteTask task : ready) {
            task.execute();
        }
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        synchronized (pending) {
            // After a disconnect, the next run queues its task and starts a new bind.
            service = null;
            binding = false;
        }
    }
}
