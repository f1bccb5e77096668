package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;

/**
 * Games API options: whether the client follows the activity in front, and the account name.
 */
public final class zzi implements Api.ApiOptions {
    public final Tracking zzn;
    public final String zzk;

    zzi(final Builder builder) {
        this.zzn = new Tracking(builder.trackForegroundActivity);
        this.zzk = builder.accountName;
    }

    public static Builder zza() {
        return new Builder();
    }

    /** Foreground-activity tracking. */
    public static final class Tracking {
        public final boolean a;

        Tracking(final boolean a) {
            this.a = a;
        }
    }

    public static final class Builder {
        boolean trackForegroundActivity = true;
        String accountName;

        public zzi zzd() {
            return new zzi(this);
        }
    }
}
