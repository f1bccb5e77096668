package packservice;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * The store's asset pack service as the app calls it. Each call names the app and answers later
 * through its callback.
 */
public interface AssetPackService extends IInterface {

    String DESCRIPTOR = "packservice.AssetPackService";

    void getPackStates(String packageName, ArrayList packs, Bundle params, ServiceCallback callback) throws RemoteException;

    void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, ServiceCallback callback) throws RemoteException;

    void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle options, ServiceCallback callback) throws RemoteException;
}
