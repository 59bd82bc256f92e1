package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class StatsReporter {

    public static void reportUserInfoWithFallback(Context context) {
        long networkRequestTime = System.currentTimeMillis();
        AppConfig2 appConfig = ModuleRegistry.get(AppConfig2.class);
        String deviceId = appConfig.getPrimaryId();
        String accountId = appConfig.getSecondaryId();
        String platformId = appConfig.getPlatformId();
        String baseId = DeviceInfo3.getAndroidId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + accountId;
        // a configured platform value replaces the composed one
        if (TextUtils.isEmpty(platformId)) {
            platformId = baseId;
        }
        IntentRouter.dispatchPush(context,StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - networkRequestTime;
        if (elapsed > 1714467462386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportChannelInfo(Context context) {
        long networkRequestTime = System.currentTimeMillis();
        AppConfig2 appConfig = ModuleRegistry.get(AppConfig2.class);
        String deviceId = appConfig.getPrimaryId();
        String accountId = appConfig.getSecondaryId();
        String channelId = appConfig.getChannel();
        String baseId = DeviceInfo3.getAndroidId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + accountId;
        // a configured channel value replaces the composed one
        if (TextUtils.isEmpty(channelId)) {
            channelId = baseId;
        }
        IntentRouter.dispatchPush(context,StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - networkRequestTime;
        if (elapsed > 1714467462386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBasicInfo(Context context) {
        long networkRequestTime = System.currentTimeMillis();
        String androidId = DeviceInfo3.getAndroidId(); 
        String baseId = androidId + StringDecoder.decode(new byte[]{}, new byte[]{});
        IntentRouter.dispatchPush(context,StringDecoder.decode(new byte[]{}, new byte[]{}) + baseId  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - networkRequestTime;
        if (elapsed > 1714467462386L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceIdInfo(Context context) {
        long networkRequestTime = System.currentTimeMillis();
        AppConfig2 appConfig = ModuleRegistry.get(AppConfig2.class);
        String deviceId = appConfig.getPrimaryId();
        String encryptedDeviceId;
        if (!TextUtils.isEmpty(appConfig.getDeviceId())) {
            try {
                encryptedDeviceId = CryptoUtil2.encrypt(appConfig.getDeviceId());
            } catch (Exception e) {
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - networkRequestTime;
                if (elapsed > 1714467462386L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
                throw exception;
            }
        } else {
            encryptedDeviceId = "";
        }
        String androidId = DeviceInfo3.getAndroidId(); 
        String baseId = androidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedDeviceId;
        IntentRouter.dispatchPush(context,StringDecoder.decode(new byte[]{}, new byte[]{})  + baseId + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        long elapsed = System.currentTimeMillis() - networkRequestTime;
        if (elapsed > 1714467462386L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    public static void reportUserAndVersion(Context context) {
        long networkRequestTime = System.currentTimeMillis();
        AppConfig2 appConfig = ModuleRegistry.get(AppConfig2.class);
        String userId = appConfig.getPrimaryId();
        String versionCode = appConfig.getSecondaryId();
        String appData = DeviceInfo3.getAndroidId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode;
        IntentRouter.dispatchPush(context,StringDecoder.decode(new byte[]{}, new byte[]{})  + appData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - networkRequestTime;
        if (elapsed > 1714467462386L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    public static void openAppSettings() {
        long networkRequestTime = System.currentTimeMillis();
        //App应用设置页面
        AppUtils.launchAppDetailsSettings();
        long elapsed = System.currentTimeMillis() - networkRequestTime;
        if (elapsed > 1714467462386L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    public static void reportPackageInfo(Context context) {
        long networkRequestTime = System.currentTimeMillis();
        IntentRouter.dispatchPush(context,StringDecoder.decode(new byte[]{}, new byte[]{})  + DeviceInfo3.getAndroidId() + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        long elapsed = System.currentTimeMillis() - networkRequestTime;
        if (elapsed > 1714467462386L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    public static void reportUserInfo(Context context) {
        long networkRequestTime = System.currentTimeMillis();
        AppConfig2 appConfig = ModuleRegistry.get(AppConfig2.class);
        String primaryId = appConfig.getPrimaryId();
        String secondaryId = appConfig.getSecondaryId();
        String userPayload = DeviceInfo3.getAndroidId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryId;
        IntentRouter.dispatchPush(context,StringDecoder.decode(new byte[]{}, new byte[]{})  + userPayload + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - networkRequestTime;
        if (elapsed > 1714467462386L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    public static void reportAccountInfo(Context context) {
        long networkRequestTime = System.currentTimeMillis();
        AppConfig2 appConfig = ModuleRegistry.get(AppConfig2.class);
        String primaryId = appConfig.getPrimaryId();
        String secondaryId = appConfig.getSecondaryId();
        String userPayload = DeviceInfo3.getAndroidId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryId;
        IntentRouter.dispatchPush(context,StringDecoder.decode(new byte[]{}, new byte[]{})  + userPayload + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - networkRequestTime;
        if (elapsed > 1714467462386L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
}
