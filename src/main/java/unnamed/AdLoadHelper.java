/*
 * Routes an AdLoader through its strategy check. When currentAd.isHitStrategy() is true,
 * showWithFallback asks it to load a replacement loader and showAd asks it to show one; otherwise
 * each only logs. Both methods are static, share only the logTag field, and return early when
 * currentAd is null. Each measures its own wall-clock duration and prints it only when it exceeds
 * a fixed millisecond threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载的封装类
 */
public class AdLoadHelper {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 仅加载广告
     *
     * @param currentAd 当前需要加载的广告
     * @param replaceAd 替换的广告请求。仅在命中策略时才需要填写。可不填。
     * @param defaultAd 不为空时代替 replaceAd
     */
    public static void showWithFallback(AdLoader currentAd, AdLoader replaceAd, AdLoader defaultAd) {
        // The start time is taken before any work so the elapsed figure covers the null check, the
        // strategy call and the logging.
        long startTime = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null currentAd logs and returns without looking at replaceAd or defaultAd, so neither
        // is ever used in that case.
        if (currentAd == null) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1714467462876L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (defaultAd != null) {
            replaceAd = defaultAd;
        }
        // 判断策略是否命中
        if (currentAd.isHitStrategy()) {
            // 命中策略
            currentAd.loadReplaceAd(replaceAd);
            // The message is built from the ad source name, position id and ad name, so
            // getAdSource() must return non-null here or string building throws before the timing
            // check runs.
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 未命中
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1714467462876L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示加载缓存的广告
     *
     * @param currentAd 当前需要加载的广告
     * @param replaceAd 替换的广告请求。为空时使用 currentAd。
     */
    public static void showAd(AdLoader currentAd, AdLoader replaceAd) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null currentAd returns after the entry log, without logging a strategy result.
        if (currentAd == null) {
            long endTime = System.currentTimeMillis();
            long timeElapsed = endTime - startTime;
            if (timeElapsed > 1714467462876L) {
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (replaceAd == null) {
            replaceAd = currentAd;
        }

        // 判断策略是否命中
        if (currentAd.isHitStrategy()) {
            // 命中策略
            currentAd.showReplaceAd(replaceAd);
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 未命中
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;
        if (timeElapsed > 1714467462876L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
