/*
 * Config-item filter that marks an ad entry as blocked when its platform's switch in a key-value
 * store has been set to false. An empty platform name, or one with no stored switch, counts as not
 * blocked. A blocked item also writes a block of warning lines that includes the platform and ad
 * id.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformBlockFilter implements AdLoadListener {
    /**
     * Tag used for every warning this filter writes.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // A platform is blocked when its stored switch (keyed by the upper-cased platform name) is false.
    private boolean isBlocked(String platform) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(platform)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714467462880L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Missing keys default to true, so only an explicit false blocks. For example, platform
        // "abc" is looked up under "ABC" (upper-cased with the default locale); if a false is
        // stored there, the result is true.
        boolean blocked = !MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(platform.toUpperCase(), true);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714467462880L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    @Override
    public boolean filter(PositionConfigBean.PositionConfigItem positionConfigItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPlatform = positionConfigItem.getAdPlatform();
        boolean isBlocked = isBlocked(adPlatform);
        if (isBlocked) {
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only this warning carries details: the platform name and the item's ad id.
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId());
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462880L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result of isBlocked is returned unchanged, so true marks the item whose platform is
        // switched off.
        return isBlocked;
    }
}
