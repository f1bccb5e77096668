/*
 * Accepts file names of the form packageName-anything.apk, so for package "a.b", "a.b-x.apk"
 * passes and "a.b.apk" fails.
 */
package app.splitinstall;

import java.io.File;
import java.io.FilenameFilter;

public final class PackApkFilter implements FilenameFilter {
    public final String packageName;

    public PackApkFilter(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean accept(File file, String name) {
        // A null packageName becomes the prefix "null-" through String.valueOf.
        return name.startsWith(String.valueOf(packageName).concat("-")) && name.endsWith(".apk");
    }
}
