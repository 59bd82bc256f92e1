/*
 * Static helpers for an Android app, built around the Application object returned by
 * ConfigProvider2. They cover permission-state checks, dialogs that explain a permission or send
 * the user to this app's settings page, intents for installing an APK and for sharing text, a
 * persistent generated id, and device and installed-app lookups. The four is…Granted methods all
 * go through hasPermissionState. Under DebugConfig, a value in MediaStoreKeyValueStore can
 * override that check before it falls back to AppUtils3. getApplication must return a non-null
 * Application before openAppSettings, shareText, getOrCreateUniqueId or the permission checks run,
 * because they call methods on it directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils2 {

    /**
     * The private constructor keeps the class static-only, so it is never instantiated.
     */
    private AppUtils2() {
    }

    /**
     * 检查某个权限是否已经被用户同意
     */
    public static boolean hasPermissionState(Context context, String permission) {
        // The override only applies while DebugConfig is enabled; otherwise control goes straight
        // to the final AppUtils3 call.
        if (DebugConfig.isEnabled()) {
            // 调试配置下, 权限状态可由键值存储中的配置覆盖
            int index = -1;
            // Switching on hashCode and then confirming with equals maps the permission to an
            // index from 0 to 3; a different string that happens to share a hash fails the equals
            // check and keeps index at -1.
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            // Each index reads its own property from MediaStoreKeyValueStore with its own default,
            // while an unrecognised permission gets an empty state.
            String state;
            switch (index) {
                case 0:
                    state = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    state = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    state = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    state = MediaStoreKeyValueStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    state = "";
                    break;
            }
            // The state is compared against two constants, one forcing true and the other forcing
            // false; any other value, including the empty state, falls through to the real check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                return true;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                return false;
            }
        }
        // Without a matching override, the result comes from AppUtils3.isPackageInstalled, given
        // the same context and the permission string.
        return AppUtils3.isPackageInstalled(context, permission);
    }

    /**
     * The data URI ends with this app's package name so the opened screen concerns this app;
     * NEW_TASK is required because the activity is started from the Application context rather
     * than from an Activity.
     */
    public static void openAppSettings() {
        Context application = AppUtils2.getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + application.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Checks one fixed permission string through hasPermissionState, always with the Application
     * context.
     */
    public static boolean isFirstPermissionGranted() {
        return hasPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The context parameter is ignored, and the Application context is used instead.
     */
    public static boolean isThirdPermissionGranted(Context context) {
        return hasPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The result holds the device id at index 0 and the MAC at index 1; with a null context both
     * stay null, and if DeviceConfig throws, any entry set before the exception keeps its value
     * while the rest stay null.
     */
    public static String[] getDeviceIdAndMac(Context context) {
        String[] deviceIdAndMac = new String[2];
        if (context != null) {
            try {
                deviceIdAndMac[0] = DeviceConfig.getDeviceId(context);
                deviceIdAndMac[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceIdAndMac;
    }

    /**
     * Same pattern as the other checks, with its own fixed permission string.
     */
    public static boolean isSecondPermissionGranted() {
        return hasPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same pattern as the other checks, with its own fixed permission string.
     */
    public static boolean isFourthPermissionGranted() {
        return hasPermissionState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows the same dialog as showMessageDialogWithFinish but never finishes the host Activity.
     */
    public static void showMessageDialog(Context context, String message) {
        showMessageDialogWithFinish(context, message, false);
    }

    /**
     * Both buttons dismiss the dialog and, when finish is true, finish the Activity behind the
     * context. Only the positive button then opens the app settings page, so with finish true the
     * settings screen is started after the finish call.
     */
    public static void showMessageDialogWithFinish(final Context context, String message, final boolean finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            // ActivityUtils resolves the Activity behind the context, and a
                            // context with no Activity leaves nothing to finish.
                            Activity activity = ActivityUtils.getActivityByContext(context);
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                        // The click is reported to the analytics helper after the button's own
                        // work is done.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            Activity activity = ActivityUtils.getActivityByContext(context);
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                        AppUtils2.openAppSettings();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        // 点击对话框以外的区域是否让对话框消失
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Every Application-context use in this class goes through this singleton lookup.
     */
    public static Application getApplication() {
        return ConfigProvider2.getInstance().getApplication();
    }

    /**
     * IntentFileUtils attaches the APK file with a type string to the NEW_TASK intent, and the
     * launch goes through AppUtils3.startActivitySafely rather than calling startActivity
     * directly.
     */
    public static void installApk(String apkPath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(apkPath);
        IntentFileUtils.setFileData(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppUtils3.startActivitySafely(context, intent);
    }

    /**
     * Rationale dialog for PermissionUtils: the positive button calls again(true) to continue the
     * request and the negative button calls again(false) to stop it. The dialog stays cancelable,
     * and cancelling it calls neither.
     */
    public static void showRationaleDialog(final Activity activity, String message, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                shouldRequest.again(true);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                shouldRequest.again(false);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).show();
    }

    /**
     * Returns the id stored in the settings preferences. If it is missing or empty, a new one is
     * generated, stored and applied, so later calls return the same stored value.
     */
    public static String getOrCreateUniqueId() {
        SharedPrefsManager prefsUtil = SharedPrefsManager.getSettingsPrefs(getApplication());
        String id = prefsUtil.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = generateRandomId();
        prefsUtil.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        prefsUtil.applyChanges();
        return id;
    }

    /**
     * Both extras go under separate keys, with firstExtra put first even though it is the second
     * parameter, and the null title leaves the chooser with its default heading.
     */
    public static void shareText(String secondExtra, String firstExtra) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExtra);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExtra);
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent chooser = Intent.createChooser(intent, null);
        // 从 Application 启动 Activity 需要新任务栈
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Like openAppSettings, this starts from the Application context, hence the NEW_TASK flag
        // added just above.
        getApplication().startActivity(chooser);
    }

    /**
     * Appends five random digits to the current milliseconds; for example, a 13-digit millisecond
     * value followed by the digits 48213 gives an 18-character id. Nothing checks for collisions.
     */
    private static String generateRandomId() {
        StringBuilder result = new StringBuilder();
        result.append(System.currentTimeMillis() + "");
        Random r = new Random();
        for (int i = 0; i < 5; i++) {
            result.append(r.nextInt(10) + "");
        }
        return result.toString();
    }

    /**
     * Maps package name to label for installed packages not flagged FLAG_SYSTEM and whose label
     * differs from the package name; a null context returns an empty map.
     */
    public static Map<String, String> getUserAppNames(Context context) {
        Map<String, String> map = new HashMap<>();
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> appInfoList = pm.getInstalledPackages(0);
            for (int i = 0; i < appInfoList.size(); i++) {
                PackageInfo pi = appInfoList.get(i);
                // Any package carrying FLAG_SYSTEM is skipped, which drops updated system apps as
                // well as preinstalled ones.
                if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    continue;
                }
                String packageName = pi.packageName;
                CharSequence label = pm.getApplicationLabel(appInfoList.get(i).applicationInfo);
                // Entries whose label is just the package name are left out, so the map only holds
                // separate display names.
                if (label.equals(packageName)) {
                    continue;
                }
                map.put(packageName, String.valueOf(label));
            }
        }
        return map;
    }
}
