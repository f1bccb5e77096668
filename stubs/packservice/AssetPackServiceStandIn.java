package packservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.play.core.assetpacks.bn;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Stand-in for the store's asset pack service, which only a device with the store has. It holds
 * the packs downloaded for the app as chunk files under its folder (pack/slice/chunk) and answers
 * from them: a pack's state from its chunks and those reported transferred, a chunk's file as a
 * read-only descriptor. An unknown pack or chunk gets error -1. With failing set,
 * every call throws RemoteException, as a dead binder does.
 */
public final class AssetPackServiceStandIn extends Binder implements AssetPackService {

    public static final int ERROR = -1;

    public final File folder;
    public final HashSet<String> transferred = new HashSet<>();
    public boolean failing;
    public AssetPackServiceStandIn(final File folder) {
        this.folder = folder;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public void getPackStates(final String caller, final ArrayList packs, final Bundle params, final ServiceCallback callback) throws RemoteException {
        check();
        final Bundle reply = new Bundle();
        for (final Object pack : packs) {
            final String name = ((Bundle) pack).getString("module_name");
            final File dir = new File(folder, name);
            if (!dir.isDirectory()) {
                callback.onError(ERROR);
                return;
            }
            long total = 0;
            long done = 0;
            for (final File slice : dir.listFiles()) {
                for (final File chunk : slice.listFiles()) {
                    total += chunk.length();
                    done += transferred.contains(name + "/" + slice.getName() + "/" + chunk.getName()) ? chunk.length() : 0;
                }
            }
            final Bundle state = new Bundle();
            state.putInt("status", done == 0 ? bn.PENDING : done < total ? bn.TRANSFERRING : bn.COMPLETED);
            state.putLong("bytes_downloaded", done);
            state.putLong("total_bytes", total);
            reply.putBundle(name, state);
        }
        callback.onResult(reply);
    }

    @Override
    public void notifyChunkTransferred(final String caller, final Bundle chunk, final Bundle options, final ServiceCallback callback) throws RemoteException {
        check();
        if (!chunkFile(chunk).isFile()) {
            callback.onError(ERROR);
            return;
        }
        transferred.add(chunk.getString("module_name") + "/" + chunk.getString("slice_id") + "/" + chunk.getInt("chunk_number"));
        callback.onResult(new Bundle());
    }

    @Override
    public void getChunkFileDescriptor(final String caller, final Bundle chunk, final Bundle options, final ServiceCallback callback) throws RemoteException {
        check();
        final Bundle reply = new Bundle();
        try {
            reply.putParcelable("chunk_file_descriptor", ParcelFileDescriptor.open(chunkFile(chunk), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (FileNotFoundException e) {
            callback.onError(ERROR);
            return;
        }
        callback.onResult(reply);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private void check() throws RemoteException {
        if (failing) {
            throw new RemoteException("binder died");
        }
    }

    private File chunkFile(final Bundle chunk) {
        return new File(folder, chunk.getString("module_name") + "/" + chunk.getString("slice_id") + "/" + chunk.getInt("chunk_number"));
    }
}
