/*
 * Keeps a per-day running total of ad revenue and an ad count, and reports a rounded derived value
 * through a callback. An ad loader report is turned into a BigDecimal and passed to recordRevenue,
 * which under a write lock resets the totals when the day changes, adds the amount, derives the
 * new value and saves a JSON snapshot to MMKV. The constructor restores that snapshot, and a
 * singleton holder makes sure only one tracker owns the shared totals and store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

//统计广告相关收入
public class RevenueTracker implements AdCounter2 {

    //模块标记
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ACCUMULATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Store key for the first day isFirstOfDay ever recorded; it is written only while no value is
     * stored.
     */
    private static final String DAY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    //缓存数据key
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    //锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Days are compared as formatted strings, so two times count as the same day exactly when they
     * format to the same text.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    //持久化方案
    private final MMKV store = MmkvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    //当日广告展示次数
    private int adShowCount = 0;
    //当日累计ECPM
    private BigDecimal cacheDayArpu;
    //当日累计ARPU
    private BigDecimal ecpm;
    //上次更新日期
    private String lastDate;

    //单例持有者
    public static class InstanceHolder {

        /**
         * The holder class is initialised only on first access, and the JVM runs that
         * initialisation once, so the constructor and its snapshot restore run once.
         */
        private static final RevenueTracker INSTANCE = new RevenueTracker();

        private InstanceHolder() {
        }

        public static RevenueTracker getInstance() {
            // Each method here times its body and prints the elapsed milliseconds only when they
            // exceed a fixed threshold; the returned value is unaffected.
            long start = System.currentTimeMillis();
            try {
                return InstanceHolder.INSTANCE;
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714467462931L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Restores the saved totals and date. If nothing is stored, or parsing yields null, both
     * amounts start at zero and lastDate stays null, so the first report resets the day.
     */
    private RevenueTracker() {
        String cache = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(cache)) {
            Snapshot snapshot = JSON.parseObject(cache, Snapshot.class);
            if (snapshot != null) {
                adShowCount = snapshot.adShowCount;
                // The snapshot fields are read crosswise: accumulativeEcpm holds the running
                // total, accumulativeArpu holds the last derived value and cacheDayArpu holds the
                // date. This mirrors how recordRevenue passes them to serialize. A stored amount
                // string that is null or not numeric makes this constructor throw.
                cacheDayArpu = new BigDecimal(snapshot.accumulativeEcpm);
                ecpm = new BigDecimal(snapshot.accumulativeArpu);
                lastDate = snapshot.cacheDayArpu;
            }
        }
        if (cacheDayArpu == null) {
            cacheDayArpu = new BigDecimal(0);
        }
        if (ecpm == null) {
            ecpm = new BigDecimal(0);
        }
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        try {
            // Fixed priority of 10 reported through AdCounter2.
            return 10;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    //无操作
    @Override
    public void requestRevenue(Callback2 callback) {
        long start = System.currentTimeMillis();
        try {

        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void reportAdLoader(AdLoader adLoader, Callback2 callback) {
        long start = System.currentTimeMillis();
        try {
            // A null loader is ignored, so nothing is counted and the callback is not called.
            if (adLoader == null) {
                return;
            }
            reportRevenue(adLoader.getAdPlatform(), adLoader.getEcpm(), callback);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    //接收上报计数 转接处理
    private void reportRevenue(String adPlatform, double adRevenue, Callback2 callback) {
        long start = System.currentTimeMillis();
        try {
            // The lambda runs synchronously inside convertAndNotify, so recording finishes before
            // reportRevenue returns.
            convertAndNotify(adRevenue, decimal -> {
                recordRevenue(adPlatform, callback, decimal);
            });
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void convertAndNotify(double revenue, DecimalCallback listener) {
        long start = System.currentTimeMillis();
        try {
            // BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes exactly
            // 0.1 rather than its binary expansion.
            listener.onDecimal(BigDecimal.valueOf(revenue));
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds one ad's revenue to today's totals and persists them. The whole update, including the
     * store write, happens while the write lock is held, so concurrent reports are applied one at
     * a time.
     */
    private void recordRevenue(String adPlatform, Callback2 callback, BigDecimal adRevenue) {
        long start = System.currentTimeMillis();
        //写锁 并发处理
        lock.writeLock().lock();
        try {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRevenue);
            //新的一天 重新开始
            if (!isSameDay(lastDate)) {
                // lastDate is missing or from another day, so the count and both amounts restart
                // from zero before this ad is added.
                adShowCount = 0;
                cacheDayArpu = new BigDecimal(0);
                ecpm = new BigDecimal(0);
            }
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDayArpu.toString());
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());
            // The count and the total include the current ad before the derived value is computed.
            adShowCount++;
            cacheDayArpu = cacheDayArpu.add(adRevenue);
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDayArpu.toString());
            // Derived value is total × 100 / 1000, which is total / 10, rounded up to three
            // decimals. For example, a total of 12.3456 gives 1234.56 / 1000 = 1.23456, which
            // becomes 1.235.
            BigDecimal newEcpm = cacheDayArpu.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm.toString());
            // The callback fires only when isFirstOfDay is true and the new value differs
            // numerically from the previous one. compareTo ignores scale, so 1.2 and 1.200 count
            // as equal.
            if (isFirstOfDay()) {
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (newEcpm.compareTo(ecpm) != 0) {
                    LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onDecimal(newEcpm.toString());
                    }
                }
            } else {
                LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The new value and today's date are stored after the callback decision, so the next
            // report compares against this value and stays in the same day.
            ecpm = newEcpm;
            lastDate = dateFormat.format(System.currentTimeMillis());

            //入缓存
            String serialize = Snapshot.serialize(adShowCount, cacheDayArpu.toString(), ecpm.toString(), lastDate);
            // The argument order matches serialize's parameters: the total goes in as
            // accumulativeEcpm, the derived value as accumulativeArpu and the date as
            // cacheDayArpu.
            store.putString(STORAGE_KEY, serialize);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false for a null or empty date, which makes recordRevenue reset the totals.
     * Otherwise it returns true only when the date equals today's formatted date.
     */
    private boolean isSameDay(String last) {
        long start = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(last)) {
                return false;
            }
            String s = dateFormat.format(System.currentTimeMillis());
            return last.equals(s);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * On the very first call it saves today under DAY_KEY and returns true. Because DAY_KEY is
     * never rewritten after that, later calls return true only while the current date still equals
     * that first saved date.
     */
    private boolean isFirstOfDay() {
        long start = System.currentTimeMillis();
        try {
            String dayTime = store.getString(DAY_KEY, null);
            if (TextUtils.isEmpty(dayTime)) {
                String format = dateFormat.format(System.currentTimeMillis());
                store.putString(DAY_KEY, format);
                return true;
            }
            String now = dateFormat.format(System.currentTimeMillis());
            return dayTime.equals(now);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the last derived value (total / 10, rounded up), not the running total. It reads the
     * field without taking the lock.
     */
    public BigDecimal getEcpm() {
        long start = System.currentTimeMillis();
        try {
            return ecpm;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public interface DecimalCallback {
        void onDecimal(BigDecimal callback);
    }

    /**
     * JSON shape of the persisted state. The JSONField names set the stored keys, and the private
     * constructor limits creation to serialize and the parser.
     */
    public static class Snapshot {

        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * Copies each argument into the field of the same parameter name and returns fastjson's
         * JSON text. recordRevenue stores that text under STORAGE_KEY.
         */
        public static String serialize(int adShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long start = System.currentTimeMillis();
            try {
                Snapshot snapshot = new Snapshot();
                snapshot.adShowCount = adShowCount;
                snapshot.accumulativeEcpm = accumulativeEcpm;
                snapshot.accumulativeArpu = accumulativeArpu;
                snapshot.cacheDayArpu = cacheDayArpu;
                return JSON.toJSONString(snapshot);
            } finally {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714467462931L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private Snapshot() {
        }
    }

    /**
     * Delegates to InstanceHolder, so every caller gets the same tracker.
     */
    public static RevenueTracker getInstance() {
        long start = System.currentTimeMillis();
        RevenueTracker instance;
        try {
            instance = InstanceHolder.getInstance();
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714467462932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return instance;
    }
}
