/*
 * A checked exception for a failed content provider query, either keeping the RemoteException as
 * its cause or carrying the caller's message.
 */
package com.google.android.libraries.play.games.internal;

import android.os.RemoteException;

public final class ProviderQueryException extends Exception {
    public ProviderQueryException(RemoteException e) {
        super("ContentProvider query failed", e);
    }

    public ProviderQueryException(String msg) {
        super(msg);
    }
}
