package com.google.android.gms.common.internal;

/**
 * Stand-in for the client framework's client settings (play-services-base): what a GoogleApi hands
 * the client it builds, here the calling package.
 */
public final class ClientSettings {
    public final String packageName;

    public ClientSettings(final String packageName) {
        this.packageName = packageName;
    }

    /**
     * The client-settings builder, returned by GoogleApi.createClientSettingsBuilder().
     */
    public static final class Builder {
        public final String packageName;

        public Builder(final String packageName) {
            this.packageName = packageName;
        }

        public ClientSettings build() {
            return new ClientSettings(packageName);
        }
    }
}
