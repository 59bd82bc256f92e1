/*
 * Counts how often each type is shown, both for the current day and overall. The counts live in
 * one CounterData object that is cached in memory and stored as JSON in an MMKV instance. Every
 * public call first goes through getValidData, which loads the cache on first use. When the cached
 * creationTime is no longer the same day as now, it empties the today map and keeps the totals.
 * incrementCount updates both maps and hands the whole object to a single-thread executor, which
 * writes it off the caller's thread. A daily reset reaches storage only with the next increment.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 类：ShowCounter
 * 功能：统计各类型【今日】和【累计】展示次数
 */
public class ShowCounter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Loaded lazily by getValidData and reused afterwards. Every count read and update goes
     * through this one object.
     */
    private CounterData cachedData;

    /**
     * A single thread runs queued saves one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ShowCounter(){}

    public static ShowCounter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 方法：loadData
     * 功能：从 MMKV 中加载统计数据（带异常兜底）
     */
    private CounterData loadData() {
        CounterData counterData = null;
        try {
            // Nothing is rethrown. A parse that throws or yields null falls through to the fresh
            // object built below.
            counterData = JSON.parseObject(MmkvProvider.getInstance().getMmkv(MMKV_ID).decodeString(KEY_DATA), CounterData.class);
        } catch (Exception e) {
        }

        if (counterData == null) {
            counterData = new CounterData();
            counterData.creationTime = System.currentTimeMillis();
            counterData.todayTypeShowCountMap = new ConcurrentHashMap<>();
            counterData.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // A stored JSON that lacks one of the maps parses with that field null. These checks
        // guarantee both maps are non-null for every caller.
        if (counterData.todayTypeShowCountMap == null) {
            counterData.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (counterData.totalTypeShowCountMap == null) {
            counterData.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        return counterData;
    }

    /**
     * 方法：saveData
     * 功能：异步将统计数据写入 MMKV
     */
    private void saveData(final CounterData data) {
        executor.execute(() -> {
            try {
                // The object is serialized when the task runs, not when saveData is called. A
                // write can therefore include increments made after it was queued.
                MmkvProvider.getInstance().getMmkv(MMKV_ID).encode(KEY_DATA, JSON.toJSONString(data));
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * 方法：getValidData。
     * 功能：根据当前日期判断：同一天继续使用原数据，跨天则重置今日统计。
     */
    private CounterData getValidData() {
        if (cachedData == null) {
            cachedData = loadData();
        }

        long opts = cachedData.creationTime;
        //情况1：如果当前时间与创建时间在同一天，则返回原来的数据
        if (ServerClock2.isSameDay(System.currentTimeMillis(), opts)) {
            return cachedData;
        }

        //情况2：跨天了，清空今日数据，保留累计数据
        cachedData.creationTime = System.currentTimeMillis();
        cachedData.todayTypeShowCountMap = new ConcurrentHashMap<>();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return cachedData;
    }

    /**
     * 方法：getTodayCount
     * 功能：获取【今日】指定类型的展示次数
     */
    public int getTodayCount(String type) {
        final CounterData data2 = getValidData();

        ConcurrentHashMap<String, Integer> todayTypeShowCountMap = data2.todayTypeShowCountMap;
        // An unknown type reads as 0 rather than null.
        if (todayTypeShowCountMap.isEmpty() || !todayTypeShowCountMap.containsKey(type)) {
            return 0;
        }
        Integer todayShowCount = todayTypeShowCountMap.get(type);
        return todayShowCount != null ? todayShowCount.intValue() : 0;
    }

    /**
     * 方法：incrementCount
     * 功能：增加指定类型的展示次数（今日 + 累计）
     */
    public void incrementCount(String type) {
        CounterData data = getValidData();

        /** 1. 累加今日次数 */
        ConcurrentHashMap<String, Integer> todayMap = data.todayTypeShowCountMap;
        // The count starts at 1 for a type not yet in the map. A stored 4 becomes 5.
        int updatedToday = 1;
        if (!todayMap.isEmpty() && todayMap.containsKey(type)) {
            Integer count = todayMap.get(type);
            updatedToday = (count != null ? count.intValue() : 0) + 1;
        }
        todayMap.put(type, updatedToday);

        /** 2. 累加累计次数 */
        ConcurrentHashMap<String, Integer> totalMap = data.totalTypeShowCountMap;
        int updatedTotal = 1;
        if (!totalMap.isEmpty() && totalMap.containsKey(type)) {
            Integer count2 = totalMap.get(type);
            updatedTotal = (count2 != null ? count2.intValue() : 0) + 1;
        }
        totalMap.put(type, updatedTotal);

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedToday;
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedTotal;
        // The object is queued for saving only after both maps are updated, so the stored today
        // and total counts stay in step.
        saveData(data);
    }

    /**
     * 方法：getTotalCount
     * 功能：获取【累计】指定类型的展示次数
     */
    public int getTotalCount(String type) {
        final CounterData data2 = getValidData();

        ConcurrentHashMap<String, Integer> todayTypeShowCountMap = data2.totalTypeShowCountMap;

        // The local names say today, but this reads totalTypeShowCountMap, which survives the
        // daily reset.
        if (todayTypeShowCountMap.isEmpty() || !todayTypeShowCountMap.containsKey(type)) {
            return 0;
        }

        Integer todayShowCount = todayTypeShowCountMap.get(type);

        return todayShowCount != null ? todayShowCount.intValue() : 0;
    }

    //------------------------------------- 单例内部类 -------------------------------------

    public static class InstanceHolder {
        /**
         * The JVM creates the instance once, thread-safely, when InstanceHolder is first touched,
         * which happens on the first getInstance call.
         */
        private static final ShowCounter INSTANCE = new ShowCounter();

        // 保证该类在外部无法实例化，外部只能通过类名调用
        private InstanceHolder() {
        }

        public static ShowCounter getInstance() {
            return INSTANCE;
        }
    }

    //------------------------------------- 实体 Bean -------------------------------------

    public static class CounterData {
        /**
         * The JSONField names fix the JSON keys in the stored entry, so renaming these fields does
         * not break reading saved data.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayTypeShowCountMap;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalTypeShowCountMap;

        @JSONField(name = "creationTime")
        public long creationTime;//创建时间
    }
}
