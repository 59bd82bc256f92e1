/*
 * Adapts the GDTAdSdk library to BaseAdController and, on API 23 and later, asks at activity
 * creation for any of three runtime permissions the app lacks. doLoad stores the app id in a
 * field, falling back to the first test-device entry, and initialises the SDK only when that id is
 * non-empty. getAppId later reads that field and logs it. reportStatus forwards the privacy
 * consent to GlobalSetting. Styles 6 and 12 are supported, only 6 is available, and the priority
 * is fixed at 30002.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要动态权限的 adapter
 */
public class PermissionAwareAdSdk extends BaseAdController {

    /**
     * Set by doLoad and read by getAppId; null until doLoad runs, and it may hold the fallback
     * test-device id.
     */
    private String appId;

    @Override
    public void onActivityCreated(Activity act) {
        long startTime = System.currentTimeMillis();
        super.onActivityCreated(act);
        // Build.VERSION_CODES.M （23）
        if (Build.VERSION.SDK_INT >= 23) {
            // Runtime permissions exist only from API 23, so older devices skip the check; the
            // base callback has already run by this point.
            checkAndRequestPermissions(act);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the ad type together with the current id before returning it; returns null if doLoad
     * has not run yet.
     */
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        LogUtils.info(null, this.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String result = this.appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void doLoad(Context ctx, AdConfig5 adConfig) {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Overwritten on every doLoad, so a later load without an id leaves whatever the config
        // gave, possibly empty.
        appId = adConfig.getGdtAppId();
        // Same fallback as the other adapter: the first entry of the list for the decoded key, if
        // the list is non-null and non-empty.
        if (TextUtils.isEmpty(appId)) {
            List<String> testDevice = adConfig.getTestDeviceList(key);
            if (testDevice != null && testDevice.size() > 0) {
                appId = testDevice.get(0);
            }
        }
        // Logs an error and returns before any SDK call, so no global setting or init happens
        // without an id.
        if (TextUtils.isEmpty(appId)) {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462652L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Installed-app collection is turned off before init so the setting is in place when the
        // SDK starts; the multi-process flag is set after init.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(ctx, appId);
        MultiProcessFlag.setMultiProcess(true);
        // Reached only when init has been called.
        pause();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int style) {
        long startTime = System.currentTimeMillis();
        // Styles 6 and 12 are accepted; isAvailable narrows this to 6 alone.
        boolean result = (style == 6 || style == 12);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportStatus(boolean agreed) {
        long startTime = System.currentTimeMillis();
        // The base reportStatus is not invoked here; only GlobalSetting receives the flag, then a
        // warning logs the ad type and value.
        GlobalSetting.setAgreePrivacyStrategy(agreed);
        LogUtils.warn(null, this.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + agreed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant, unaffected by config or load state.
        return 30002;
    }

    @TargetApi(23)
    private void checkAndRequestPermissions(Activity act) {
        long startTime = System.currentTimeMillis();
        List<String> lacksPermissions = new ArrayList<>();
        if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            lacksPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            lacksPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            lacksPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // E.g. two missing permissions give a two-element array passed to requestPermissions, and
        // the result comes back through the activity's callback with code 1024.
        if (lacksPermissions.size() > 0) {
            String[] permissions = new String[lacksPermissions.size()];
            lacksPermissions.toArray(permissions);
            act.requestPermissions(permissions, 1024);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAvailable(int style) {
        long startTime = System.currentTimeMillis();
        // Only style 6 counts; style 12 is supported but reported unavailable.
        boolean result = style == 6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
