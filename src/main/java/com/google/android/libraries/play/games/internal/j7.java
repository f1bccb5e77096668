package com.google.android.libraries.play.games.internal;

import android.os.RemoteException;

public final class j7 extends Exception {
    public j7(RemoteException e) {
        super("ContentProvider query failed", e);
    }

    public j7(String msg) {
        super(msg);
    }
}
