/*
 * Result codes returned by LaunchURL and PrewarmURL; each constant carries a fixed int that
 * Value() gives back.
 */
package com.evrivel.mobile.eossdk;

enum LaunchUrlResult {
    SUCCESS(0),
    INVALID_URL(1),
    RESOLVE_ACTIVITY_EXCEPTION(2),
    ACTIVITY_NOT_FOUND_EXCEPTION(3),
    CUSTOM_TAB_EXCEPTION(4),
    PREWARM_EXCEPTION(5),
    GENERIC_EXCEPTION(6);

    public final int code;

    LaunchUrlResult(int result) {
        this.code = result;
    }

    public int Value() {
        return code;
    }
}
