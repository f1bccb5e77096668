package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for the client framework's task call (play-services-base): the RemoteCall that a
 * GoogleApi runs, with its method key and feature flag.
 */
public final class TaskApiCall {
    public final RemoteCall remoteCall;
    public final int methodKey;
    public final boolean autoResolveMissingFeatures;

    TaskApiCall(final Builder builder) {
        this.remoteCall = builder.remoteCall;
        this.methodKey = builder.methodKey;
        this.autoResolveMissingFeatures = builder.autoResolveMissingFeatures;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        RemoteCall remoteCall;
        int methodKey;
        boolean autoResolveMissingFeatures = true;

        public Builder run(final RemoteCall call) {
            this.remoteCall = call;
            return this;
        }

        public Builder setMethodKey(final int key) {
            this.methodKey = key;
            return this;
        }

        /** The features the call needs; the services here have them all. */
        public Builder setFeatures(final Feature... features) {
            return this;
        }

        public Builder setAutoResolveMissingFeatures(final boolean autoResolve) {
            this.autoResolveMissingFeatures = autoResolve;
            return this;
        }

        public TaskApiCall build() {
            return new TaskApiCall(this);
        }
    }
}
