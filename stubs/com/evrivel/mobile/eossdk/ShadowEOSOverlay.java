package com.evrivel.mobile.eossdk;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the engine's native library on the overlay side: records each EOSOverlay.On* call,
 * in order, with its arguments. Robolectric routes EOSOverlay's native methods here once this
 * shadow is registered (@Config(shadows = ShadowEOSOverlay.class)).
 */
@Implements(EOSOverlay.class)
public class ShadowEOSOverlay {

    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void OnLoadURL(final long instanceId, final long browserId, final boolean success) {
        calls.add("OnLoadURL(" + instanceId + ", " + browserId + ", " + success + ")");
    }

    @Implementation
    protected static void OnEvaluateJavascriptResult(final long instanceId, final long browserId, final long requestId, final String output) {
        calls.add("OnEvaluateJavascriptResult(" + instanceId + ", " + browserId + ", " + requestId + ", " + output + ")");
    }
}
