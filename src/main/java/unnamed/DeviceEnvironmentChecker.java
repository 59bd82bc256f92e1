/*
 * Static checks on the device: lookups for installed packages from decoded name sets, plus checks
 * of the build tags and for su files.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

// Device environment facts: whether apps of known sets are installed, and whether the device is rooted.
public class DeviceEnvironmentChecker {
    private static boolean anyInstalled(Context context, String... packages) {
        // Empty names are skipped and the first installed package ends the scan with true, while
        // no match at all gives false.
        for (String p : packages) if (!p.isEmpty() && AppUtils4.isPackageInstalled(context, p)) return true;
        return false;
    }

    public static boolean matchesKnownPackageSet(Context context) { return anyInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{})); }
    public static boolean matchesKnownPackageSet1(Context context) { return anyInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{})); }
    public static boolean matchesKnownPackageSet2(Context context) { return anyInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{})); }
    public static boolean matchesKnownPackageSet3(Context context) { return anyInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{})); }
    public static boolean matchesKnownPackageSet4(Context context) { return anyInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * check looks only at the first package set.
     */
    public static boolean check(FragmentActivity activity) { return matchesKnownPackageSet(activity); }

    public static boolean isCompromisedDevice(Application app) {
        // A build tagged with test-keys counts at once; otherwise each of three system directories
        // is probed for an su file.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) if (new File(dir + "su").exists()) return true;
        return false;
    }

    /**
     * Maps the result of isCompromisedDevice to 1 for true and 0 for false.
     */
    public static int getDeviceVariant(Application app) { return isCompromisedDevice(app) ? 1 : 0; }
    public static String getDeviceModelTag() { return Build.MODEL; }
}
