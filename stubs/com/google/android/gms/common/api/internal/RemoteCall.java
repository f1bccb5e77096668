package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/**
 * Stand-in for the client framework's remote call (play-services-base): runs against the connected
 * client and completes the given TaskCompletionSource.
 */
public interface RemoteCall {
    void accept(Object client, Object taskCompletionSource) throws RemoteException;
}
