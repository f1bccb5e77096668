package extraction;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Where packs are extracted (packs/name/version) and their sessions' files kept (sessions/id),
 * and which version of each pack is extracted, for which app version.
 */
public final class PackStorage {

    public final File root;
    private final SharedPreferences prefs;

    public PackStorage(final Context context) {
        this.root = new File(context.getFilesDir(), "assetpacks");
        this.prefs = context.getSharedPreferences("assetpacks", Context.MODE_PRIVATE);
    }

    public void apply(final String packName, final long packVersion, final long appVersionCode) {
        prefs.edit().putLong(packName + ".version", packVersion).putLong(packName + ".app_version_code", appVersionCode).commit();
    }

    /** The extracted version of the pack, -1 for none. */
    public long version(final String packName) {
        return prefs.getLong(packName + ".version", -1);
    }

    /** The app version the pack's extracted version was recorded for, -1 for none. */
    public long appVersionCode(final String packName) {
        return prefs.getLong(packName + ".app_version_code", -1);
    }

    public File sessionDir(final int sessionId) {
        final File dir = new File(root, "sessions/" + sessionId);
        dir.mkdirs();
        return dir;
    }

    public File sessionFile(final int sessionId, final String name) {
        return new File(sessionDir(sessionId), name);
    }

    public File packDir(final String packName, final long packVersion) {
        return new File(root, "packs/" + packName + "/" + packVersion);
    }
}
