package com.evrivel.mobile.eossdk;

/**
 * Identifies one overlay browser: the native SDK instance and the browser within it.
 */
public final class EOSOverlayId {

    public final long InstanceId;
    public final long BrowserId;

    public EOSOverlayId(final long instanceId, final long browserId) {
        InstanceId = instanceId;
        BrowserId = browserId;
    }

    /** Log prefix for an instance whose browser is not known. */
    public static String UnknownBrowserIdString(final long instanceId) {
        return "[Instance " + instanceId + ", Browser ?] ";
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof EOSOverlayId && ((EOSOverlayId) other).InstanceId == InstanceId
            && ((EOSOverlayId) other).BrowserId == BrowserId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(InstanceId) * 31 + Long.hashCode(BrowserId);
    }

    @Override
    public String toString() {
        return "[Instance " + InstanceId + ", Browser " + BrowserId + "]";
    }
}
