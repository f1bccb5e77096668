package com.evrivel.mobile.eossdk;

/**
 * The SDK's log channels; the Internal ones carry diagnostics.
 */
public final class EOSLog {

    public static final EOSLogger Eos = new EOSLogger("EOS");
    public static final EOSLogger EosInternal = new EOSLogger("EOSInternal");
    public static final EOSLogger Overlay = new EOSLogger("EOSOverlay");
    public static final EOSLogger OverlayInternal = new EOSLogger("EOSOverlayInternal");

    private EOSLog() {
    }

    /** A loggable stand-in for a value that may hold secrets: its length only. */
    public static String Redact(final String value) {
        return value == null ? "null" : "<redacted, " + value.length() + " chars>";
    }
}
