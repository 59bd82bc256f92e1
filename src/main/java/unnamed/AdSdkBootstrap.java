/*
 * Bootstraps an ad SDK and an OAID lookup as a BaseAdController. On the first created activity,
 * requestPermissions turns on each MobadsPermissionSettings flag whose runtime permission is not
 * yet granted, plus the app list flag once per PrefsStore. doLoad checks the config, sets a
 * per-process WebView directory and initializes the SDK only in the app's own processes, then
 * starts the OAID request whose callback just logs the id. Most methods also time their body and
 * print the elapsed value only when it exceeds a fixed constant.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkBootstrap extends BaseAdController {
    /**
     * Decoded once at class load; returned as the ad type by getAdType.
     */
    private static final String sdkTagValue = StringDecoder
            .decode(new byte[] {},
                    new byte[] {});

    /**
     * PrefsStore key whose true value marks that the app list flag has already been set.
     */
    private static final String appListFlagKey = StringDecoder
            .decode(new byte[] {},
                    new byte[] {});

    /**
     * checkSelfPermission exists only from API 23, so callers must check the SDK level first, as
     * onActivityCreated does.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Each check sets a flag when its permission is missing, not when it is granted; nothing
        // here resets a flag that is already on.
        if (activity
                .checkSelfPermission(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity
                .checkSelfPermission(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The flag is set if either of the two permissions is missing.
        if (activity
                .checkSelfPermission(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        PrefsStore sp = new PrefsStore(activity, StringDecoder
                .decode(new byte[] {},
                        new byte[] {}));
        // The app list permission is only granted once, on the first launch
        if (!sp.getBooleanOrDefault(appListFlagKey, false)) {
            sp.putBoolean(appListFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462570L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Finds the current process by scanning running processes for this process's pid; returns null
     * for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context ctx) {
        long startTime = System.currentTimeMillis();
        if (ctx == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462570L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }
            return null;
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) ctx
                .getSystemService(StringDecoder
                        .decode(new byte[] {},
                                new byte[] {}));
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                String strRet = appProcess.processName;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1714467462570L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
                return strRet;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462570L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return null;
    }

    /**
     * The app name comes from getBackupIdValue and the app sid from isSkipSplashFlag; the config
     * is built on the application context rather than the passed one.
     */
    private void initBaiduAds(Context ctx, AdConfig5 sdkConfig) {
        long startTime = System.currentTimeMillis();
        BDAdConfig config = new BDAdConfig.Builder().setAppName(sdkConfig.getBackupIdValue())
                .setAppsid(sdkConfig.isSkipSplashFlag()).build(ctx.getApplicationContext());
        config.init();

        // Set after init without checking any runtime permission.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462570L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * OAID callback; with a null supplier nothing is logged, and the support flag is not read.
     */
    private static void onOaidResult(boolean oaidSupport, IdSupplier oids) {
        long startTime = System.currentTimeMillis();
        if (oids != null) {
            String oaid = oids.getOAID();
            LogUtils.warn(null, StringDecoder
                    .decode(new byte[] {},
                            new byte[] {}) + oaid);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462570L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * enabled is inherited and cleared after the first call whatever the SDK level, so permission
     * flags are set at most once per instance, and never if that first activity runs below API 23.
     */
    @Override
    public void onActivityCreated(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivityCreated(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        enabled = false;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462571L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig5 sdkConfigPtr) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as missing, so either case logs an error and
        // skips all setup.
        if (TextUtils.isEmpty(sdkConfigPtr.isSkipSplashFlag())) {
            LogUtils.error(null,
                    StringDecoder
                            .decode(new byte[] {},
                                    new byte[] {}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714467462571L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }
            return;
        }
        String processName = AppUtils3.getProcessName(context);
        // Sub-processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Matches the main process and any process named with the package as prefix, such as a
        // ":remote" child; pause() follows init only in those processes.
        if (null != processName && processName.startsWith(context.getPackageName())) {
            initBaiduAds(context, sdkConfigPtr);
            pause();
        }

        // Any Throwable from the OAID SDK, including linkage errors, is caught so doLoad still
        // completes; the returned code is only logged.
        try {
            // Request the OAID; the result arrives in onOaidResult
            int code =
                    MdidSdkHelper.InitSdk(AppBootstrap.getAppContext(), true, (supported1, oids) -> {
                        onOaidResult(supported1, oids);
                    });
            String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
            LogUtils.info(tag, StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + code);
        } catch (Throwable exex) {
            exex.printStackTrace();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462571L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    @Override
    public boolean isSupported(int id) {
        long startTime = System.currentTimeMillis();
        // Only ids 5 and 6 are supported; for example 5 yields true and 4 yields false.
        boolean result = id == 6 || id == 5;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462571L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String result = sdkTagValue;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462571L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    @Override
    public boolean isAvailable(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714467462571L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        // Always true whatever adType is passed.
        return true;
    }
}
