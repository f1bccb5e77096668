package com.google.android.play.core.assetpacks;

/**
 * The state of one asset pack as the engine's listeners receive it. version is the pack version
 * extracted on the device, -1 for none.
 */
public final class bn {

    public static final int PENDING = 1;
    public static final int TRANSFERRING = 3;
    public static final int COMPLETED = 4;
    public static final int FAILED = 5;

    public final String name;
    public final int status;
    public final long bytesDownloaded;
    public final long totalBytes;
    public final long version;

    public bn(final String name, final int status, final long bytesDownloaded, final long totalBytes, final long version) {
        this.name = name;
        this.status = status;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
        this.version = version;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof bn && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return name + ": status " + status + ", " + bytesDownloaded + "/" + totalBytes + " bytes, version " + version;
    }
}
