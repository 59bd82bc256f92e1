/*
 * Detects traits of the device ROM and hardware. The static initializer runs once at class load
 * and fills romName and romVersion from two system properties. It first reads a properties file
 * under the system root directory (below Android O only), then falls back to a reflectively found
 * static getter that takes a String, and lowercases whatever it gets. The match methods compare
 * these cached values and Build.BRAND, MODEL, MANUFACTURER and BOARD against decoded constants.
 * The version checks parse numbers from romVersion and also require isBoardOrRomVersion. The
 * screen-size answer is cached, and the float-window check reads AppOpsManager through reflection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * rom平台信息获取
 */

@SuppressLint("PrivateApi")
public class RomDeviceInfo {
    private static final String romKeywordA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romKeywordB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romKeywordC = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String romVersionKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String modelKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String modelKeywordB = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String[] boardNames = {};

    /**
     * Lowercased once at class load, so the brand checks below match only keywords whose letters
     * are lowercase.
     */
    private static final String brand = Build.BRAND.toLowerCase();
    /**
     * Both stay null if the static block fails or a property is absent; each reader below checks
     * for null or empty first, or compares with the constant as receiver.
     */
    private static String romName;
    private static String romVersion;


    static {
        Properties prop = new Properties();
        // On Android O and later the file is not read, so prop stays empty and every lookup goes
        // through the reflective getter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                prop.load(fileInputStream);
            } catch (Exception e) {
                // A load failure is logged and leaves prop empty or partly filled; the reflective
                // fallback still runs.
                ExceptionLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                // The stream is closed in finally whether or not loading succeeded.
                CloseUtils.closeQuietly(fileInputStream);
            }
        }

        // If the class or method lookup throws, the error is logged and both romName and
        // romVersion remain null.
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{76, 90, 84, 65, 91, 92, 93, 23, 93, 67, 3, 103, 73, 64, 64, 80, 84, 105, 64, 95, 93, 81, 66, 71, 93, 80, 74}, new byte[]{}));
            Method method = clz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            romName = readSystemProperty(prop, method, StringDecoder.decode(new byte[]{95, 91, 30, 94, 93, 64, 80, 23, 71, 89, 3, 66, 85, 65, 71, 92, 86, 87, 28, 94, 76, 89, 85}, new byte[]{}));
            romVersion = readSystemProperty(prop, method, StringDecoder.decode(new byte[]{95, 91, 30, 81, 65, 92, 85, 93, 28, 84, 68, 71, 64, 95, 85, 76, 23, 80, 86}, new byte[]{}));
        } catch (Exception e) {
            ExceptionLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    private static String readSystemProperty(Properties prop, Method method, String name) {
        // The properties file takes precedence; the reflective getter is consulted only when the
        // file lacks the key.
        String value = prop.getProperty(name);
        if (value == null) {
            try {
                // Reflection errors are swallowed and leave value null.
                value = (String) method.invoke(null, name);
            } catch (Exception e) {
            }
        }

        // Null passes through unchanged; other values are lowercased, so the comparisons elsewhere
        // run against lowercase text.
        return value != null ? value.toLowerCase() : value;
    }

    public static boolean isRomNameMatchA() {
        // The constant is the receiver, so a null romName gives false instead of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isRomNameMatchB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isRomNameMatchC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isRomNameMatchD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isRomNameMatchE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isManufacturerMatch() {
        // Here the lowercased manufacturer is the receiver; Build.MANUFACTURER itself is
        // dereferenced without a null check.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelMatchA() {
        String model = Build.MODEL;
        // A null model reports no match instead of throwing.
        if (model == null) return false;

        return model.toLowerCase().contains(modelKeywordB);
    }

    public static boolean isModelMatchB() {
        String model = Build.MODEL;
        if (model == null) return false;

        return model.toLowerCase().contains(modelKeyword);
    }

    public static boolean hasRomName() {
        return !TextUtils.isEmpty(romName);
    }

    public static boolean hasRomVersionKeyword() {
        // True only when romVersion is non-empty and contains romVersionKeyword as a substring.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(romVersionKeyword);
    }

    public static boolean hasBrandKeywordA() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasBrandKeywordB() {
        return brand.contains(brandKeyword);
    }

    public static boolean hasBrandKeywordC() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasBrandKeywordD() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 判断rom版本是否满足要求
     */
    public static boolean isVersionSupported() {
        String versionName = romVersion;
        // Defaults to true, so a missing version, no regex match, or a match that does not split
        // into three parts leaves the answer to isBoardOrRomVersion alone.
        boolean versionAllow = true;

        if (null != versionName && !versionName.equals("")) {
            Pattern versionReg = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher versionReg2 = versionReg.matcher(romVersion);
            boolean find = versionReg2.find();
            if (find) {
                final String versionSubStr = versionReg2.group();
                if (null != versionSubStr && !versionSubStr.equals("")) {
                    String versionSubSta[] = versionSubStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The three parts are compared in order against 5.2.4: 5.2.4 and 5.3.0 and
                    // 6.0.0 are allowed, while 5.2.3 and 4.9.9 are not.
                    if (versionSubSta.length == 3) {
                        // Integer.parseInt is not wrapped here, so a non-numeric part throws
                        // NumberFormatException to the caller.
                        int v1 = Integer.parseInt(versionSubSta[0]);
                        if (v1 < 5) {
                            versionAllow = false;
                        } else if (v1 != 5) {      // v1 > 5
                            versionAllow = true;
                        } else {              // v1 = 5
                            int v2 = Integer.parseInt(versionSubSta[1]);
                            if (v2 < 2) {
                                versionAllow = false;
                            } else if (v2 != 2) {      // v2 > 2
                                versionAllow = true;
                            } else {              // v2 = 2
                                int v3 = Integer.parseInt(versionSubSta[2]);
                                if (v3 < 4) {
                                    versionAllow = false;
                                } else {              // v3 >= 4
                                    versionAllow = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        // A passing version counts only on devices that also pass isBoardOrRomVersion.
        if (isBoardOrRomVersion() && versionAllow) {
            return true;
        }

        return false;
    }

    /**
     * 主版本号小于8的rom
     */
    public static boolean isLegacyRomVersion() {
        String versionName = romVersion;
        boolean isLegacy = false;

        if (null != versionName && !versionName.equals("")) {
            // The regex and split separator are decoded on each call; only the first part of the
            // first match is used.
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(romVersion);
            if (matcher.find()) {
                String versionSubStr = matcher.group();
                if (null != versionSubStr && !versionSubStr.equals("")) {
                    String[] versionParts = versionSubStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // For example, a leading part of 7 marks the ROM as legacy, while 8 or above
                    // does not; a non-numeric leading part makes parseInt throw.
                    if (versionParts.length >= 1 && Integer.parseInt(versionParts[0]) < 8) {
                        isLegacy = true;
                    }
                }
            }
        }

        // False whenever isBoardOrRomVersion is false, whatever the version.
        return isBoardOrRomVersion() && isLegacy;
    }

    /**
     * 检测单板是否是特定的机型, 或rom版本
     *
     * @return true if is special
     */
    public static boolean isBoardOrRomVersion() {
        // boardNames holds no entries, so the board check never matches and the result rests on
        // hasRomVersionKeyword alone.
        return isBoardInList(boardNames) || hasRomVersionKeyword();
    }

    /**
     * 检测单板是否是特定的机型
     */
    private static boolean isBoardInList(String[] boards) {
        String board = Build.BOARD;
        if (null == board) {
            return false;
        }

        for (String b : boards) {
            // Board names are compared exactly and are case-sensitive.
            if (board.equals(b)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Cache for isLargeScreenCached: the first call's answer is kept for the life of the process,
     * and later configuration changes are not re-read.
     */
    private static boolean screenCheckDone = false;
    private static boolean largeScreenCached = false;

    /**
     * 屏幕大小是否是大屏幕
     */
    private static boolean isLargeScreen(Context context) {
        // Masks the size bits of screenLayout. Because the size constants increase with size, both
        // LARGE and XLARGE pass, while SMALL, NORMAL and UNDEFINED do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeScreenCached(Context context) {
        if (screenCheckDone) {
            return largeScreenCached;
        }

        // The result is stored before the flag is set, so a later call that sees the flag always
        // reads the computed value.
        largeScreenCached = isLargeScreen(context);
        screenCheckDone = true;
        return largeScreenCached;
    }

    public static boolean hasFloatWindowPermission(Context context) {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and above the answer rests entirely on checkAppOp.
            return checkAppOp(context, 24); // AppOpsManager.OP_SYSTEM_ALERT_WINDOW=24
        } else {
            try {
                // Below KitKat, one bit of ApplicationInfo.flags is tested; the masked value
                // equals 1 << 27 exactly when that bit is set.
                int systemAlertWindow = context.getApplicationInfo().flags & 0x8000000; // 1<<27
                if (systemAlertWindow == (1 << 27)) {
                    return true;
                }
            } catch (Exception e) {
                // An exception while reading the flags is printed and the method falls through to
                // false.
                e.printStackTrace();
            }

            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Class<?> cls = manager.getClass();
                // The looked-up method must take (int, int, String), matching the op, uid and
                // package name passed at invoke.
                Class[] params = new Class[3];
                params[0] = int.class;
                params[1] = int.class;
                params[2] = String.class;
                Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                // Outside an incoming binder call, Binder.getCallingUid() returns this process's
                // own uid.
                Object result = method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                int mode = (Integer) result;
                // Any mode other than MODE_ALLOWED, such as ignored, errored or default, counts as
                // not granted.
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return false;
    }
}
