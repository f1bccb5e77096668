package com.evrivel.mobile.eossdk;

/**
 * Callbacks into the engine's native library about the overlay browsers.
 */
public final class EOSOverlay {

    private EOSOverlay() {
    }

    public static native void OnLoadURL(long instanceId, long browserId, boolean success);

    public static native void OnEvaluateJavascriptResult(long instanceId, long browserId, long requestId, String output);
}
