/*
 * Static helpers that gather device, SIM, locale, network, screen and clipboard details for
 * callers through Android system services, plus a few reflection-based lookups. Service, class,
 * field and format names are all produced at run time by StringDecoder rather than written as
 * literals. Two static caches, the device id and a reflected dimension, keep results between
 * calls, and each stays unset after a failed lookup so that the next call tries again. Most
 * getters swallow failures and return a default instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;

    /**
     * Pixel size found by getReflectedDimension; -1 means it has not been found yet, so a failed
     * lookup is retried on the next call.
     */
    private static int cachedDimen = -1;

    /**
     * Stays null until the telephony lookup succeeds, so a denied permission leads to another
     * lookup on the next call.
     */
    private static String deviceId;
    private static String defaultText = "";

    /**
     * Starts from a decoded default and keeps it when ctx is null or the service cast or call
     * throws.
     */
    public static String getSimOperator2(Context ctx) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ctx != null) {
            try {
                str = ((TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable th) {
            }
        }
        return str;
    }

    /**
     * The identifier is taken from the application object rather than a caller context, then
     * hashed with MD5.
     */
    public static String getDeviceHash() { return Md5Utils.md5(ParamBuilder.getDeviceIdentifier(AppUtils2.getApplication())); }

    public static String getAdvertisingId() { return ParamBuilder.getOaid2(AppUtils2.getApplication()); }

    public static String getDeviceId(Context context) {
        // On API 29 and above, or when the settings store reports present, an empty string is
        // returned and the cache and telephony service are never touched.
        if (Build.VERSION.SDK_INT >= 29 || SettingsStore.getInstance().isPresent()) {
            return "";
        }
        String did = deviceId;
        if (did != null) {
            return did;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A result of 0 is PackageManager.PERMISSION_GRANTED; without the grant the cache stays
        // null and null is returned.
        if (tm != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            deviceId = tm.getDeviceId();
        }
        return deviceId;
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // If the reflected lookup fails this is -1, which LayoutParams reads as MATCH_PARENT.
            int status_bar_height = getReflectedDimension(context);
            if (layoutParams != null) {
                layoutParams.height = status_bar_height;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            if (context != null) {
                // The application context is used for the service lookup; only NoSuchFieldError is
                // caught, so other exceptions reach the caller.
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getLocaleString(Context context) {
        Locale locale = Locale.getDefault();
        String retStr = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                retStr = manager.getSimCountryIso();
                // The SIM country wins when present: language "en" with SIM country "GB" goes into
                // the decoded two-argument format as "en" and "gb".
                if (retStr != null && !retStr.equals("")) {
                    retStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), retStr.toLowerCase()});
                }
            }
        } catch (Throwable th) {
        }
        // Without a SIM country, or when telephony fails, the default locale's country fills the
        // second slot instead.
        if (retStr == null || retStr.equals("")) {
            retStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }
        if (retStr == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return retStr;
    }

    public static String getTimeZoneDisplayName() {
        return TimeZone.getDefault().getDisplayName(false, 0);
    }

    // Looks up a dimension resource id through reflection and caches its pixel size
    public static int getReflectedDimension(Context context) {
        // A cached value other than -1 is returned at once, so reflection runs at most until one
        // lookup succeeds.
        int i = cachedDimen;
        if (i != -1) {
            return i;
        }
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object instance = c.newInstance();
            // The field value on a fresh instance is read as text and parsed into a resource id,
            // which is then resolved to pixels.
            int x = Integer.parseInt(c.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(instance).toString());
            cachedDimen = context.getResources().getDimensionPixelSize(x);
            return cachedDimen;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure cachedDimen is still -1, so the caller gets -1.
            return cachedDimen;
        }
    }

    public static String getComponentKey(Context context) {
        // The key comes from the component provider singleton; the context argument plays no part.
        return ComponentManager.Companion.getInstance().getProvider().getKey();
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getNetworkType(Context context) {
        String str = "";
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (info == null) {
                return "";
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; any other type
            // gets its own decoded label.
            if (info.getType() == 1) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == 0) {
                // Mobile subtypes are sorted into three labels: subtypes 1, 2, 4, 7 and 11 share
                // one, 3, 5, 6, 8, 9 and 10 share another, and every other subtype, including
                // unknown ones, falls to the default.
                switch (info.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            // If the service call throws, the label chosen so far is returned, which is empty when
            // the failure came before any branch.
            return str;
        }
    }

    public static String getSimCountryCode(Context context) {
        String retStr = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                // A null SIM country throws here and is caught, which leads to the same locale
                // fallback as an empty one.
                retStr = manager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable th) {
        }
        if (retStr == null || retStr.equals("")) {
            return Locale.getDefault().getCountry().toLowerCase();
        }
        return retStr;
    }

    public static int getResourceDimension(Context context) {
        // getIdentifier returns 0 when no such resource exists, so 0 is returned instead of
        // letting getDimensionPixelSize throw.
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            return 0;
        }
        return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void requestPermissionIfNeeded(Activity activity) {
        String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Runtime permission checks apply only from API 23; a non-zero result means not granted,
        // and the request goes out with request code 0.
        if (activity != null && Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        // Width and height are joined by a decoded separator, so 1080 by 2340 becomes "1080", the
        // separator, then "2340".
        return dm.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + dm.heightPixels;
    }

    private static String callStaticStringMethod(String str, String str2) {
        try {
            Class cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The method is static, so the class object passed as receiver is not used; str and
            // str2 become its two arguments.
            return (String) cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class, String.class}).invoke(cls, new Object[]{str, str2});
        } catch (Exception e) {
            // Any reflection or invocation failure returns str2, so it acts as the fallback value.
            return str2;
        }
    }

    public static CharSequence getClipboardText(Context context) {
        CharSequence text = null;
        try {
            return ((ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getText();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the service lookup or read returns null.
            return text;
        }
    }

    public static int getScreenWidth(Context context) {
        // Width of the default display in pixels, read with no try block, so service failures
        // reach the caller.
        return ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getWidth();
    }

    public static void setClipboardText(Context context, String str) {
        ((ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setText(str);
    }

    public static boolean isWifiConnected(Context context) {
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    // Connected only counts when the active network's type is 1,
                    // ConnectivityManager.TYPE_WIFI.
                    if (ni != null && ni.isConnected() && ni.getType() == 1) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks run in order, so a device that passes both checks gets 2; the returned values equal
     * TYPE_TWO, TYPE_THREE and TYPE_ONE.
     */
    public static int getConnectionType() {
        if (RomDeviceInfo.isManufacturerMatch()) {
            return 2;
        }
        if (RomDeviceInfo.hasBrandKeywordD()) {
            return 3;
        }
        return 1;
    }

    public static boolean isNetworkUsable() {
        // True when any one RomDeviceInfo check passes; evaluation stops at the first match.
        return RomDeviceInfo.hasBrandKeywordA() || RomDeviceInfo.hasBrandKeywordC() || RomDeviceInfo.isBoardOrRomVersion() || RomDeviceInfo.hasBrandKeywordD() || RomDeviceInfo.isModelMatchA() || RomDeviceInfo.isModelMatchB() || RomDeviceInfo.isManufacturerMatch();
    }
}
