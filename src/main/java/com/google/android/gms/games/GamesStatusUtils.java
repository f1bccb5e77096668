package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Status codes of the games service and the failure of a call the service refused.
 */
public final class GamesStatusUtils {
    public static final int STATUS_ACHIEVEMENT_UNKNOWN = 3001;
    public static final int STATUS_ACHIEVEMENT_UNLOCKED = 3003;

    private GamesStatusUtils() {
    }

    /** Fails the call's task, if it has one, with the refusal. */
    public static void failWithSecurityException(final TaskCompletionSource source, final SecurityException e) {
        if (source != null) {
            source.setException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getMessage())));
        }
    }
}
