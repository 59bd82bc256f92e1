/*
 * Static helpers that read the Android ID, the TelephonyManager device ID and the screen size, and
 * keep one user agent string in a static field that setChannelId writes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

// Device fields for request parameters; the web view's user agent is kept for them
public class DeviceInfo4 {
    private static String userAgent;

    public static void setChannelId(String ua) {
        userAgent = ua;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        try {
            // Null when any exception is thrown, such as a missing permission.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getScreenRatio(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // Height comes first: a 1080x2340 portrait screen gives "2340*1080", and the values follow
        // the current orientation.
        return m.heightPixels + "*" + m.widthPixels;
    }
}
