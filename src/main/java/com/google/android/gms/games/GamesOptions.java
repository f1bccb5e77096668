/*
 * Options are made through Builder, whose defaults turn foreground-activity tracking on and leave
 * the account name null; the constructor copies the builder's values into final fields, so later
 * builder changes do not reach built options.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;

/**
 * Games API options: whether the client follows the activity in front, and the account name.
 */
public final class GamesOptions implements Api.ApiOptions {
    public final Tracking tracking;
    public final String accountName;

    /**
     * Package-private, so code outside this package gets options only through Builder.build.
     */
    GamesOptions(final Builder builder) {
        this.tracking = new Tracking(builder.trackForegroundActivity);
        this.accountName = builder.accountName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Foreground-activity tracking. */
    public static final class Tracking {
        public final boolean enabled;

        Tracking(final boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class Builder {
        /**
         * The builder fields are package-private, so only code in this package can change these
         * defaults before build.
         */
        boolean trackForegroundActivity = true;
        String accountName;

        public GamesOptions build() {
            return new GamesOptions(this);
        }
    }
}
