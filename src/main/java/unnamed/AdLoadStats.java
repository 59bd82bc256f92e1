/*
 * Keeps per-day and running ad load counters for the app-wide singleton, persisting them through
 * AdCacheStore. Three records back the counters: a type record (today per ad style, today per
 * style for filtered sources, and a running total per style), a source record (today per
 * controller ad type), and a position record (today per caller-supplied key). Each record is
 * loaded lazily on first use by its getter, which also clears that record's daily maps when
 * ServerClock2.isSameDay says its creationTime is not today. recordLoad and increment write the
 * counters and save them; the other public methods only read them. Each method also times itself
 * and prints the elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 统计广告加载次数。
 */
public class AdLoadStats {
    /**
     * Type record, null until getDailyRecord first loads it; callers should reach it through that
     * getter so the daily rollover runs first.
     */
    private AdCacheStore.TypeShowData dailyRecord;
    /**
     * 按类型统计每日展示次数
     */
    private AdCacheStore.SourceShowData sessionRecord;
    /**
     * 按类型广告id统计每日展示次数
     */
    private AdCacheStore.PositionShowData countRecord = null;

    /**
     * Private so that the holder's single instance is the only one; obtain it through getInstance.
     */
    private AdLoadStats() {
    }

    /**
     * Returns the source record, loading it from AdCacheStore on first call, and resets its
     * per-source map when the stored creationTime falls on an earlier day. getCount and recordLoad
     * rely on this getter rather than the field so the reset has already happened when they read
     * or write.
     */
    private AdCacheStore.SourceShowData getSessionRecord() {
        long sessionStartTime = System.currentTimeMillis();
        if (sessionRecord == null) {
            sessionRecord = AdCacheStore.loadSourceShowData();
        }

        long populateTime = sessionRecord.creationTime;
        // On a new day, creationTime moves to now and a fresh empty map replaces the old one, so
        // counts from yesterday read as 0 afterwards.
        if (!ServerClock2.isSameDay(System.currentTimeMillis(), populateTime)) {
            sessionRecord.creationTime = System.currentTimeMillis();
            sessionRecord.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdCacheStore.SourceShowData result = sessionRecord;
        long endTime = System.currentTimeMillis();
        // Same timing pattern as every method: start time is taken on entry, and the message
        // prints only if the elapsed time exceeds the constant.
        if (endTime - sessionStartTime > 1714467462872L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Delegates to SingletonHolder, whose class is initialized by the JVM on first access, so the
     * instance is created once, lazily, at that point.
     */
    public static AdLoadStats getInstance() {
        long SingletonStartTime = System.currentTimeMillis();
        AdLoadStats result = SingletonHolder.getInstance();
        long SingletonEndTime = System.currentTimeMillis();
        if (SingletonEndTime - SingletonStartTime > 1714467462872L) {
            System.out.println(String.valueOf(SingletonEndTime - SingletonStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the type record, loading it on first call. On a day change it replaces the today map
     * and the filtered today map, but leaves totalTypeShowCountMap untouched, which is why
     * getDailyCount keeps growing across days.
     */
    private AdCacheStore.TypeShowData getDailyRecord() {
        long sessionStartTime = System.currentTimeMillis();
        if (dailyRecord == null) {
            dailyRecord = AdCacheStore.loadTypeShowCountData();
        }

        long populateTime = dailyRecord.creationTime;
        if (!ServerClock2.isSameDay(System.currentTimeMillis(), populateTime)) {
            dailyRecord.creationTime = System.currentTimeMillis();
            dailyRecord.todayTypeShowCountMap = new ConcurrentHashMap<>();
            dailyRecord.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        AdCacheStore.TypeShowData result = dailyRecord;
        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462872L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the position map from the position record after the same load-and-rollover steps;
     * unlike the other two getters, it also replaces a null map with an empty one, so callers can
     * use the result without a null check.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getCountMap() {
        long sessionStartTime = System.currentTimeMillis();
        if (countRecord == null) {
            countRecord = AdCacheStore.loadPositionShowData();
        }

        long populateTime = countRecord.creationTime;
        if (!ServerClock2.isSameDay(System.currentTimeMillis(), populateTime)) {
            countRecord.creationTime = System.currentTimeMillis();
            countRecord.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Covers a loaded record whose map was never set, not just the day-change case handled
        // above.
        if (countRecord.adPositionCurrentShowCountMap == null) {
            countRecord.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        ConcurrentHashMap<String, Integer> result = countRecord.adPositionCurrentShowCountMap;
        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462873L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取广告类型载入的次数。
     *
     * @param sourceKey 广告类型的 key。
     * @return 次数。
     */
    public int getCount(String sourceKey) {
        // Reads today's count for one source key from the source record, which recordLoad fills by
        // controller ad type; a missing key or null value yields 0.
        long sessionStartTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> todaySourcesShowCountMap = getSessionRecord().todaySourcesShowCountMap;
        // The isEmpty check only short-cuts the lookup; containsKey alone decides whether a value
        // is read.
        if (!todaySourcesShowCountMap.isEmpty() && todaySourcesShowCountMap.containsKey(sourceKey)) {
            // 有
            Integer result = todaySourcesShowCountMap.get(sourceKey);
            if (result != null) {
                // 计算时间差
                int i = result;
                long endTime = System.currentTimeMillis();
                if (endTime - sessionStartTime > 1714467462872L) {
                    System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return i;
            }
        }

        // 没有
        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462872L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * 获取广告类型累计载入的次数（不按天清零）。
     *
     * @param type 广告类型。
     * @return 次数。
     */
    public int getDailyCount(int type) {
        // Reads totalTypeShowCountMap, the running total that the day change does not clear, so
        // after three loads of style 2 on Monday and one on Tuesday this returns 4.
        long sessionStartTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = getDailyRecord().totalTypeShowCountMap;
        if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(type)) {
            Integer result = todayTypeShowCountMap.get(type);
            if (result != null) {
                int i = result;
                // 计算时间
                long endTime = System.currentTimeMillis();
                if (endTime - sessionStartTime > 1714467462873L) {
                    System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return i;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462873L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }
    /*
     * 计算广告类型载入的次数。
     *
     * @param sourceKey 广告类型的 key。
     */
    public void increment(String sourceKey) {
        // A null key returns at once without touching or saving anything, since ConcurrentHashMap
        // does not accept null keys.
        long sessionStartTime = System.currentTimeMillis();
        if (sourceKey == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - sessionStartTime > 1714467462873L) {
                System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 取，HashMap中取
        ConcurrentHashMap<String, Integer> todayShowCountMap = getCountMap();
        // Starts at 1 for a key not yet seen today; a stored 4 becomes 5. Reading and writing are
        // separate map calls.
        int todayCount = 1;
        if (!todayShowCountMap.isEmpty() && todayShowCountMap.containsKey(sourceKey)) {
            Integer result = todayShowCountMap.get(sourceKey);
            if (result != null) {
                todayCount = result + 1;
            }
        }

        // 存&存储
        todayShowCountMap.put(sourceKey, todayCount);
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount);

        // The whole position record, including its creationTime, is saved after each increment, so
        // the stored state matches the in-memory map.
        AdCacheStore.saveAdPositionShowCount(countRecord);

        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462873L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定广告来源的载入次数。
     *
     * @param sourceKey 广告来源的 Key。
     * @return 广告来源次数。
     */
    public int getStoredCount(String sourceKey) {
        // Reads back what increment stored for the key in the position map; because getCountMap
        // runs the daily rollover, a key counted only yesterday returns 0.
        long sessionStartTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> showCountMap = getCountMap();
        if (!showCountMap.isEmpty() && showCountMap.containsKey(sourceKey)) {
            // 有这地点
            Integer result = showCountMap.get(sourceKey);
            if (result != null) {
                int i = result;
                // 计算时间差
                long endTime = System.currentTimeMillis();
                if (endTime - sessionStartTime > 1714467462873L) {
                    System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return i;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462873L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * 计算广告类型载入的次数。此方法用于统计每天载入的广告数量。
     *
     * @param adLoader 当前广告加载器。
     */
    public void recordLoad(AdLoader adLoader) {
        // The loader's ad style is the key for all three type maps; the controller, when present,
        // supplies the key for the source map.
        long sessionStartTime = System.currentTimeMillis();
        int type = adLoader.getAdStyle();

        AdCacheStore.TypeShowData d = getDailyRecord();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = d.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountFiltered = d.todayTypeShowCountExcludeBingomobi;

        // Example with empty maps: the first load of style 3 puts 1, the next puts 2. The same
        // read-plus-one-then-put step repeats for the filtered map and the total map below.
        int todayCount = 1;
        if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(type)) {
            Integer result = todayTypeShowCountMap.get(type);
            if (result != null) {
                todayCount = result + 1;
            }
        }
        todayTypeShowCountMap.put(type, todayCount);
        // 排除特定来源后再按类型计数
        if (adLoader.getAdController() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdController().getAdType())) {
            // The filtered map counts this load only when there is no controller or its ad type
            // differs from the decoded string, so its value is never above the unfiltered today
            // count for the same style.
            int todayCountFiltered = 1;
            if (!todayTypeShowCountFiltered.isEmpty() && todayTypeShowCountFiltered.containsKey(type)) {
                Integer result1 = todayTypeShowCountFiltered.get(type);
                if (result1 != null) {
                    todayCountFiltered = result1 + 1;
                }
            }
            todayTypeShowCountFiltered.put(type, todayCountFiltered);
        }

        // The running total is updated on every call, with or without a controller.
        int totalCount = 1;
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = d.totalTypeShowCountMap;
        if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(type)) {
            Integer result2 = totalTypeShowCountMap.get(type);
            if (result2 != null) {
                totalCount = result2 + 1;
            }
        }
        totalTypeShowCountMap.put(type, totalCount);

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount);
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);

        // The type record is saved before the source record is touched, so a load without a
        // controller still persists the type counts.
        AdCacheStore.saveTypeShowCount(d);

        // 统计每天载入的广告来源数量。
        BaseAdController adController = adLoader.getAdController();
        // Source counting needs the controller's ad type as key; without a controller, the source
        // record is neither read nor saved.
        if (adController != null) {
            String adType = adController.getAdType();
            AdCacheStore.SourceShowData ssd = getSessionRecord();
            ConcurrentHashMap<String, Integer> todaySourceShowCountMap = ssd.todaySourcesShowCountMap;

            int todaySourcesShowCount = 1;
            int todaySourceCount = 1;
            // Both counters start at 1, so on an empty map the decoded key and the ad type each
            // get 1. Otherwise each key is incremented from its own stored value.
            if (!todaySourceShowCountMap.isEmpty()) {
                if (todaySourceShowCountMap.containsKey(adType)) {
                    Integer todayCount2 = todaySourceShowCountMap.get(adType);
                    if (todayCount2 != null) {
                        todaySourceCount = todayCount2 + 1;
                    }
                }

                if (todaySourceShowCountMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer todayCount2 = todaySourceShowCountMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (todayCount2 != null) {
                        todaySourcesShowCount = todayCount2 + 1;
                    }
                }

            }
            // The decoded key gets one increment per recorded load with a controller, so it counts
            // loads across all sources, while the second put counts only this source.
            todaySourceShowCountMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), todaySourcesShowCount);
            todaySourceShowCountMap.put(adType, todaySourceCount);

            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + todaySourcesShowCount);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + todaySourceCount);

            // The source record is saved after both puts, so the saved state holds both updated
            // keys together.
            AdCacheStore.saveSourceShowData(ssd);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462872L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取统计信息字符串。
     *
     * @return 统计字符串。
     */
    public String toReportString() {
        // Builds one entry per position key with a non-null count: the key, a decoded separator,
        // the count and two newlines. An empty map gives an empty string, and the entry order
        // follows the map's key iteration.
        long sessionStartTime = System.currentTimeMillis();
        StringBuilder result = new StringBuilder();
        ConcurrentHashMap<String, Integer> countMap = getCountMap();
        // Keys come from the live map, so concurrent increments during the loop may or may not
        // appear; the null check covers a key removed between keySet and get.
        for (String key : countMap.keySet()) {
            Integer count = countMap.get(key);
            if (count != null) {
                result.append(key);
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.append(count);
                result.append("\n");
                result.append("\n");
            }
        }

        String result1 = result.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462873L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result1;
    }

    /**
     * 取每天的广告请求数量。
     *
     * @return 次数。
     */
    public int getTotalCount() {
        // Returns getCount for a fixed decoded key, reading the source record the same way any
        // other source key is read.
        long sessionStartTime = System.currentTimeMillis();
        int result = getCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462872L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    /*
     * 按类型统计今日请求数量（排除特定来源）。
     *
     */
    public int getDailyCountById(int advertId) {
        long sessionStartTime = System.currentTimeMillis();
        // Reads today's filtered per-style map; despite the parameter name, its keys are the ad
        // styles written by recordLoad, and a missing style yields 0.
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountFiltered = getDailyRecord().todayTypeShowCountExcludeBingomobi;
        if (!todayTypeShowCountFiltered.isEmpty() && todayTypeShowCountFiltered.containsKey(advertId)) {
            Integer result = todayTypeShowCountFiltered.get(advertId);
            if (result != null) {
                int i = result;
                // 计算时间差
                long endTime = System.currentTimeMillis();
                if (endTime - sessionStartTime > 1714467462873L) {
                    System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return i;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462873L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /*
     * 取单个类型今日广告请求数量。
     *
     */
    public int getDailyLoadCount(int type) {
        // Reads today's unfiltered per-style count; it drops to 0 on the first call on a new day,
        // because getDailyRecord replaces that map.
        long sessionStartTime = System.currentTimeMillis();
        // 取
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = getDailyRecord().todayTypeShowCountMap;
        if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(type)) {
            // 有该类型
            Integer result = todayTypeShowCountMap.get(type);
            if (result != null) {
                int i = result;
                // 计算时间差
                long endTime = System.currentTimeMillis();
                if (endTime - sessionStartTime > 1714467462873L) {
                    System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return i;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - sessionStartTime > 1714467462873L) {
            System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }


    /**
     * Holder for the single instance; the outer class's private constructor is reachable here
     * because nested classes share private access.
     */
    public static class SingletonHolder {
        /**
         * Created during class initialization of the holder, which the JVM runs once, on the first
         * call to the holder's getInstance.
         */
        private static final AdLoadStats instance = new AdLoadStats();

        private SingletonHolder() {
        }

        /**
         * Returns the same instance on every call; AdLoadStats.getInstance wraps this with its own
         * timing.
         */
        public static AdLoadStats getInstance() {
            long sessionStartTime = System.currentTimeMillis();
            AdLoadStats result = instance;
            long endTime = System.currentTimeMillis();
            if (endTime - sessionStartTime > 1714467462872L) {
                System.out.println(String.valueOf(endTime - sessionStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
