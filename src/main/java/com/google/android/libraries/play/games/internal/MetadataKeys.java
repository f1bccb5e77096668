/*
 * Holds the Boolean metadata key do_not_log_to_logcat, with both flags false.
 */
package com.google.android.libraries.play.games.internal;

public abstract class MetadataKeys {
    public static final MetadataKey DO_NOT_LOG_TO_LOGCAT = new MetadataKey("do_not_log_to_logcat", Boolean.class, false, false);
}
