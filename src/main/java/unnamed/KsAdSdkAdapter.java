/*
 * Adapts one ad library, KsAdSDK, to the shared BaseAdController lifecycle. doLoad resolves an app
 * id from the ad configuration, using the first entry of a test-device list when the config has
 * none, and initialises the SDK only when that id is non-empty. The SDK gets a custom controller
 * that refuses installed-package, OAID and phone-state access while still handing it identifiers
 * from DeviceInfo2 and the app store. reportStatus forwards the consent flag to the SDK's
 * personal-recommendation switch after the base class handles it. The adapter claims styles 1 and
 * 2 as supported but reports no style as available.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdSdkAdapter extends BaseAdController {

    /**
     * Returns a fixed decoded identifier for this adapter; the timing block around it only prints
     * when the measured duration exceeds its threshold.
     */
    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the base implementation first, then passes the same consent value to KsAdSDK, so
     * personalised recommendations follow the user's choice and false turns them off.
     */
    @Override
    public void reportStatus(boolean agreed) {
        long startTime = System.currentTimeMillis();
        super.reportStatus(agreed);
        KsAdSDK.setPersonalRecommend(agreed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the app id, key and web key from the config and starts the SDK at most once per call;
     * nothing is initialised if no id can be found.
     */
    @Override
    public void doLoad(Context ctx, AdConfig5 adConfig) {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appId = adConfig.getTargetClassValue();
        String appKey = adConfig.getPreloadPathValue();
        String appWebKey = adConfig.getAppWebKey();
        // When the config has no app id, the first element of the list returned for the decoded
        // key is used, e.g. a list ["x", "y"] gives "x"; a null or empty list leaves the id empty.
        if (TextUtils.isEmpty(appId)) {
            List<String> testDevice = adConfig.getTestDeviceList(key);
            if (testDevice != null && testDevice.size() > 0) {
                appId = testDevice.get(0);
            }
        }
        // Still empty after the fallback, so log an error and return before init; the SDK is never
        // started without an id.
        if (TextUtils.isEmpty(appId)) {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467462302L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The app name comes from the backup-id value and debug mode from the config flag; a null
        // key or web key is replaced with an empty string.
        KsAdSDK.init(ctx, new SdkConfig.Builder()
                .appId(appId)
                .appName(adConfig.getBackupIdValue())
                .showNotification(true)
                .debug(adConfig.isDebugAllowedFlag())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    // Returns false, so the SDK is told not to read the installed-package list
                    // itself.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // Denies the SDK its own OAID use; getOaid below returns the value held by the
                    // app store.
                    @Override
                    public boolean canUseOaid() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // Denies phone-state access; getImei below still hands over an IMEI obtained
                    // through DeviceInfo2.
                    @Override
                    public boolean canUsePhoneState() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // The Android id comes from DeviceInfo2.getUniqueId, using the context
                    // captured from doLoad.
                    @Override
                    public String getAndroidId() {
                        long startTime = System.currentTimeMillis();
                        String result = DeviceInfo2.getUniqueId(ctx);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public String getImei() {
                        long startTime = System.currentTimeMillis();
                        String result = DeviceInfo2.getDeviceImei(ctx);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    // Read from AppBootstrap's store each time the SDK asks, so it reflects
                    // whatever the store holds at that moment, which may be after init.
                    @Override
                    public String getOaid() {
                        long startTime = System.currentTimeMillis();
                        String result = AppBootstrap.getStore().getOaid();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714467462301L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                })
                .build()
        );
        // Reached only after a successful init; the early return above skips it.
        pause();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only styles 1 and 2 are supported, e.g. style 6 gives false.
     */
    @Override
    public boolean isSupported(int style) {
        long startTime = System.currentTimeMillis();
        boolean result = (style == 1 || style == 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always false whatever the style, so even the supported styles 1 and 2 are never reported
     * available.
     */
    @Override
    public boolean isAvailable(int style) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467462302L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
