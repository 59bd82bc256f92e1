/*
 * Static helpers that read device identifiers, connectivity, install time, last known location and
 * settings flags from Android system services and settings. Calls are independent, except
 * getUniqueId, which caches its answer in a static field. getDeviceImei, getInstallTime and
 * getLocation catch any exception and return null or 0, so callers must handle those values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

// Device facts the reports and ad requests send.
public class DeviceInfo2 {
    /**
     * Set once by getUniqueId and never cleared, so later calls return the same value even if the
     * Android ID changes.
     */
    private static String uniqueId;

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Synchronized so two threads cannot each create a different random UUID; a null context or
     * empty Android ID gives a fresh UUID once per process.
     */
    public static synchronized String getUniqueId(Context context) {
        if (uniqueId == null) {
            String id = context == null ? null : getAndroidId(context);
            uniqueId = TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
        }
        return uniqueId;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceImei(Context context) {
        try {
            // Missing permission, a null service or any other exception yields null; getDeviceId
            // can also return null itself.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getUserAgent() { return System.getProperty("http.agent"); }
    public static String getChannel() { return AppBootstrap.getChannel(); }
    public static int getCpuCount() { return Runtime.getRuntime().availableProcessors(); }

    public static long getInstallTime(Context context) {
        try {
            // Milliseconds since the epoch; 0 means the lookup failed.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }

    @SuppressLint("MissingPermission")
    public static double[] getLocation(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are tried, and the first one with a cached fix wins; the
            // array is longitude first, then latitude.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) return new double[]{l.getLongitude(), l.getLatitude()};
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static boolean isAdbEnabled(Context context) {
        // The setting defaults to 0 when absent, so only an exact 1 gives true.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static boolean isDevelopmentSettingsEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }

    public static boolean isSimCardReady() {
        // Uses the context from AppBootstrap rather than a parameter, so that context must already
        // be set.
        TelephonyManager tm = (TelephonyManager) AppBootstrap.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isTargetManufacturer() {
        // Compares ignoring case with whatever StringDecoder.decode returns; a null result gives
        // false rather than an exception.
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isTargetManufacturerAlt() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
