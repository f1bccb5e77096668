package com.evrivel.mobile.eossdk;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the engine's native library on the login side: records each EOSSDK.auth call, in
 * order. Robolectric routes EOSSDK's native auth here once this shadow is registered
 * (@Config(shadows = ShadowEOSSDK.class)).
 */
@Implements(EOSSDK.class)
public class ShadowEOSSDK {

    public static final List<String> auth = new ArrayList<>();

    @Implementation
    protected static void auth(final String callback) {
        auth.add(callback);
    }
}
