/*
 * Decides whether an ad loaded earlier may be reused, and for how many seconds, using a table
 * keyed by position and platform. updateConfigs rebuilds the shared configMap from a strategy
 * object. markLoaded records when a loader loaded, under its loader key, in lastLoadTimes.
 * isCacheValid then compares the time since that record with the seconds that getCacheSeconds
 * returns. Both maps are static, so every loader in the process shares them. isCacheValid can only
 * return true after markLoaded has run for that key and updateConfigs has filled configMap.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheController {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Maps a loader key to the SystemClock.elapsedRealtime reading from its last markLoaded call.
     * A later call for the same key overwrites the earlier one, and nothing in this class removes
     * entries.
     */
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();
    /**
     * The outer key is the ad position type as text and the inner key is the platform name
     * (limitedPlatform). updateConfigs replaces the whole map at once.
     */
    private static final Map<String, Map<String, AdStrategyConfig.PlatformLimit>> configMap = new HashMap<>();

    // 判断缓存是否有效
    public static boolean isCacheValid(AdLoader adLoader) {
        long time = System.currentTimeMillis();
        Long lastLoadTime = lastLoadTimes.get(adLoader.getLoaderKey());
        if (lastLoadTime == null) {
            // 没有加载记录，缓存无效
            LogUtils.debug(LOG_TAG, new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adLoader.getLoaderName())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adLoader.getLoaderKey())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adLoader.getAdPositionType())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString());
            long cost = System.currentTimeMillis() - time;
            if (cost > 1714467462873L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // When getCacheSeconds returns null because no configuration applies, cacheTime stays 0.
        // The cache then counts as valid only if the interval is 0 ms or less.
        long cacheTime = 0L;
        // logEnable is true here, so the lookup logs which level of the configuration rejected or
        // matched the loader.
        Integer cacheTimeSecond = getCacheSeconds(adLoader, true);
        if (cacheTimeSecond != null) {
            // The 1000L operand makes the product a long, so large second values cannot overflow
            // an int; 30 seconds becomes 30000 ms.
            cacheTime = cacheTimeSecond * 1000L;
        }
        // Both this reading and the stored one come from elapsedRealtime, so wall-clock changes do
        // not affect the interval. For example, a stored 100000 and a current 125000 give 25000
        // ms, which is valid against a 30-second limit but not against a 20-second one.
        long interval = SystemClock.elapsedRealtime() - lastLoadTime;
        boolean result = interval <= cacheTime;
        LogUtils.debug(LOG_TAG, new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getLoaderKey())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getAdPositionType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(interval)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(cacheTime)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(result)
                .toString());
        long cost = System.currentTimeMillis() - time;
        if (cost > 1714467462873L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告cache时间，单位秒
     *
     * @param adLoader
     * @param logEnable 是否需要打印对应的日志
     * @return null: 不需要广告cache
     */
    public static Integer getCacheSeconds(AdLoader adLoader, boolean logEnable) {
        long time = System.currentTimeMillis();
        // configMap is empty before the first updateConfigs call, and after one given a null
        // strategy or no impression limits. In that case every loader gets null.
        if (isConfigEmpty()) {
            // 未配置就不需要缓存
            if (logEnable) {
                LogUtils.debug(LOG_TAG, new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getLoaderName())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getLoaderKey())
                        .toString());
            }
            long cost = System.currentTimeMillis() - time;
            if (cost > 1714467462873L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 配置按两级查找：
        // 1. 广告位类型
        // 2. 广告源
        String cacheSource = String.valueOf(adLoader.getAdPositionType());
        // getAdSource() must not return null here. The source type is matched against the platform
        // keys that updateConfigs builds from limitedPlatform.
        String adType = adLoader.getAdSource().getSourceType();
        // Either client-side or server-side bidding counts as bidding for the limitedBidding check
        // below.
        boolean isBid = adLoader.isBidding() || adLoader.isServerBidding();
        // The lookup uses the position type converted to text, so it matches only when
        // impressionLimit.adPositionType holds the same text; position type 3 matches the key "3".
        Map<String, AdStrategyConfig.PlatformLimit> platformLimitMap = configMap.get(cacheSource);
        if (platformLimitMap == null || platformLimitMap.size() == 0) {
            // 无这个缓存配置，不需要使用缓存
            if (logEnable) {
                LogUtils.debug(LOG_TAG, new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(cacheSource)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getLoaderName())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getLoaderKey())
                        .toString());
            }
            long cost = System.currentTimeMillis() - time;
            if (cost > 1714467462873L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 获取对应的广告位限制信息
        AdStrategyConfig.PlatformLimit platformLimit = platformLimitMap.get(adType);
        if (platformLimit == null) {
            // 广告类型无对应的配置，不使用缓存
            if (logEnable) {
                LogUtils.debug(LOG_TAG, new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(cacheSource)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getLoaderName())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getLoaderKey())
                        .toString());
            }
            long cost = System.currentTimeMillis() - time;
            if (cost > 1714467462873L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 配置不限制竞价，而当前的广告是竞价，不使用缓存
        if (!platformLimit.limitedBidding && isBid) {
            if (logEnable) {
                LogUtils.debug(LOG_TAG, new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(cacheSource)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getLoaderName())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getLoaderKey())
                        .toString());
            }
            long cost = System.currentTimeMillis() - time;
            if (cost > 1714467462873L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 配置时如果广告位时间间隔为空，默认是不需要缓存的
        if (logEnable) {
            LogUtils.debug(LOG_TAG, new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(cacheSource)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adType)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(platformLimit.limitedTime)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adLoader.getLoaderName())
                    .toString());
        }
        // The value is returned without any range check. isCacheValid multiplies it by 1000 to get
        // milliseconds.
        Integer limitedTimeSecond = platformLimit.limitedTime;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1714467462873L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limitedTimeSecond;
    }

    /**
     * Stores the current elapsedRealtime under the loader's key, which restarts that key's cache
     * window. Loaders that share a key share one record.
     */
    public static void markLoaded(AdLoader adLoader) {
        long time = System.currentTimeMillis();
        String adLoaderKey = adLoader.getLoaderKey();
        long millis = SystemClock.elapsedRealtime();
        lastLoadTimes.put(adLoaderKey, millis);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1714467462873L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears configMap before anything else, so a null strategy or a null impressionLimits list
     * leaves no configuration at all. Each impression limit must have a non-null platformLimits
     * list, because the loop iterates it directly.
     */
    public static void updateConfigs(AdStrategyConfig adStrategy) {
        long time = System.currentTimeMillis();
        LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        configMap.clear();
        if (adStrategy != null) {
            List<AdStrategyConfig.ImpressionLimit> impressionLimits = adStrategy.impressionLimits;
            if (impressionLimits != null) {
                // 将list数据转存到map
                for (AdStrategyConfig.ImpressionLimit impressionLimit : impressionLimits) {
                    Map<String, AdStrategyConfig.PlatformLimit> platformMap = new HashMap<>();
                    for (AdStrategyConfig.PlatformLimit platformLimit : impressionLimit.platformLimits) {
                        // If a later platform limit has the same limitedPlatform, it replaces the
                        // earlier one in this position's map.
                        platformMap.put(platformLimit.limitedPlatform, platformLimit);
                    }
                    LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + impressionLimit.adPositionType);
                    // If a later impression limit has the same adPositionType, its platform map
                    // replaces the whole earlier one.
                    configMap.put(impressionLimit.adPositionType, platformMap);
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1714467462873L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 判断是否有对应的缓存配置
    public static boolean hasCachedConfig(AdLoader adLoader) {
        long time = System.currentTimeMillis();
        // Logging is switched off for this lookup. A matching platform entry whose limitedTime is
        // null still gives false.
        boolean result = getCacheSeconds(adLoader, false) != null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1714467462873L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only the outer map is checked, so a position mapped to an empty platform map still counts as
     * configured. getCacheSeconds handles that case separately.
     */
    private static boolean isConfigEmpty() {
        long time = System.currentTimeMillis();
        boolean result = configMap.size() == 0;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1714467462873L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
