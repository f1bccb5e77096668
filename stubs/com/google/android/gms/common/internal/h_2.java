package com.google.android.gms.common.internal;

/**
 * Stand-in for the client framework's client-settings builder (play-services-base), returned by
 * GoogleApi.createClientSettingsBuilder().
 */
public final class h_2 {
    public final String packageName;

    public h_2(final String packageName) {
        this.packageName = packageName;
    }

    public ClientSettings build() {
        return new ClientSettings(packageName);
    }
}
