// Stand-in for AndroidX MultiDex. Off a device there are no secondary dex files, so installing them
// does nothing.
package androidx.multidex;

import android.content.Context;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultiDex {
    /** The VM loads multidex itself: ART, VM version 2.1 and up. */
    public static final boolean IS_VM_MULTIDEX_CAPABLE = isVmMultidexCapable(System.getProperty("java.vm.version"));

    public static boolean isVmMultidexCapable(String version) {
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(version == null ? "" : version);
        if (!matcher.matches()) {
            return false;
        }
        // A number too big for int throws NumberFormatException here; AndroidX catches that and
        // reports false.
        int major = Integer.parseInt(matcher.group(1));
        int minor = Integer.parseInt(matcher.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }

    /** Installs the secondary dex files of the APK: there are none off a device. */
    public static void doInstallation(Context context, File sourceApk, File dataDir, String secondaryFolderName,
                                      String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
    }
}
