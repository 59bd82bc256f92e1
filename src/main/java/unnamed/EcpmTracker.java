/*
 * Keeps a running total of ad revenue and a derived eCPM value, persisted as JSON in an MMKV store
 * so the totals survive restarts. requestEcpm passes the loader's name and eCPM to recordEcpm,
 * which drops the request when the user record's last update time is more than 24 hours old, and
 * otherwise hands the raw value to RevenueTracker for conversion. The converted amount arrives in
 * accumulateRevenue, which, under a write lock, increments the show count, adds the revenue,
 * recomputes eCPM, invokes the callback when it changed within the 24-hour window, and saves all
 * three values. The constructor restores them from storage, defaulting to zero.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 记录ecpm
 */
public class EcpmTracker implements AdCounter2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Guards showCount, totalRevenue and lastEcpm; only accumulateRevenue takes it, as a write
     * lock, and the constructor runs before the object is shared.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage;
    /**
     * Number of accumulated ad revenues; restored from currentAdShowCount on startup and
     * incremented once per accumulation.
     */
    private int showCount = 0;
    // 看广告的收益
    private BigDecimal totalRevenue;//累计总收益（元）
    // 上一次上报的ecpm
    private BigDecimal lastEcpm;


    /**
     * Restores state from JSON: accumulativeEcpm is loaded into totalRevenue and accumulativeArpu
     * into lastEcpm, mirroring how accumulateRevenue writes them. A stored record must hold
     * numeric strings in both fields, because new BigDecimal rejects null or non-numeric text with
     * an exception.
     */
    public EcpmTracker() {
        this.storage = MmkvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EcpmRecord record;
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // The assignment inside the condition means parsing happens only for non-empty text; empty
        // JSON or a null parse leaves both BigDecimals null for the checks below.
        if (!TextUtils.isEmpty(json) && (record = JSON.parseObject(json, EcpmRecord.class)) != null) {
            this.showCount = record.currentAdShowCount;
            this.totalRevenue = new BigDecimal(record.accumulativeEcpm);
            this.lastEcpm = new BigDecimal(record.accumulativeArpu);
        }
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * The whole update is one write-locked step, so a concurrent call cannot see a count
     * incremented without its revenue added.
     */
    private void accumulateRevenue(String adInfo, UserService userService, Callback2 callback2, BigDecimal adRevenue) {
        long startTime = System.currentTimeMillis();// 记录开始时间

        lock.writeLock().lock();
        try {
            // 记录当前广告的ecpm
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo);
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRevenue);
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());

            showCount++;
            // 计算当前广告收益总和
            totalRevenue = totalRevenue.add(adRevenue);
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());

            // ecpm = 总收益 × 100 / 1000，保留三位小数并向上取整
            BigDecimal currentEcpm = totalRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm.toString());

            // A null userService skips the callback entirely, but the totals are still updated and
            // stored.
            if (userService != null) {
                long userCreateTime = userService.getLastUpdateTime();
                long currentTime = System.currentTimeMillis();
                long diff = currentTime - userCreateTime;
                // 86400000 ms is 24 hours measured from getLastUpdateTime(); at exactly 24 hours
                // the callback is still allowed.
                if (diff <= 86400000L) {
                    // compareTo ignores scale, so 1.20 and 1.2 count as equal and fire nothing; on
                    // fresh state lastEcpm is zero, so the first nonzero eCPM fires.
                    if (currentEcpm.compareTo(lastEcpm) != 0) {
                        //上报值不一致，回调
                        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback2 != null) {
                            callback2.onEcpm(currentEcpm.toString());
                        }
                    }
                } else {
                    // 大于24小时，不再回调
                    LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // lastEcpm is updated even when no callback fired, so the next comparison always uses
            // the latest computed value.
            lastEcpm = currentEcpm;
            // totalRevenue goes into accumulativeEcpm and lastEcpm into accumulativeArpu, the same
            // mapping the constructor reads back.
            String json = EcpmRecord.toJson(showCount, totalRevenue.toString(), lastEcpm.toString());
            storage.encode(storageKey, json);// 记录当前的值，下次进行计算
        } finally {
            // Unlock sits in finally so an exception from logging, the callback or storage cannot
            // leave the lock held.
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();// 记录结束时间
            long timeElapsed = endTime - startTime;// 计算时间差
            // 检查时间差是否大于1714467462934
            if (timeElapsed > 1714467462934L) {
                // 如果时间差大于1714467462934，打印时间差到控制台
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void recordEcpm(String adName, double adRevenue2, Callback2 callback2) {
        long startTime = System.currentTimeMillis();// 记录开始时间

        // Looked up on every call; a null service disables the 24-hour cutoff here and the
        // callback in accumulateRevenue.
        UserService userService2 = ModuleRegistry.get(UserService.class);
        if (userService2 != null) {
            long userCreateTime = userService2.getLastUpdateTime();
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - userCreateTime;
            // Strictly more than 24 hours returns before conversion, so nothing is counted or
            // stored for this ad.
            if (diff > 86400000L) {
                LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long timeElapsed = endTime - startTime;
                if (timeElapsed > 1714467462934L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;// 大于24小时，不在上传
            }
        }

        // The lambda captures the name, service and callback; accumulation runs only when
        // RevenueTracker invokes it with a converted BigDecimal.
        RevenueTracker.getInstance().convertAndNotify(adRevenue2, adRevenue -> accumulateRevenue(adName, userService2, callback2, adRevenue));

        long endTime = System.currentTimeMillis();// 记录结束时间
        long timeElapsed = endTime - startTime;// 计算时间差
        // 检查时间差是否大于1714467462934
        if (timeElapsed > 1714467462934L) {
            // 如果时间差大于1714467462934，打印时间差到控制台
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册ecpm回调
     */
    @Override
    public void registerCallback(Callback2 callback) {
        long startTime = System.currentTimeMillis();// 记录开始时间

        long endTime = System.currentTimeMillis();// 记录结束时间
        long timeElapsed = endTime - startTime;// 计算时间差
        // 检查时间差是否大于1714467462934
        if (timeElapsed > 1714467462934L) {
            // 如果时间差大于1714467462934，打印时间差到控制台
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求ecpm
     */
    @Override
    public void requestEcpm(AdLoader adLoader, Callback2 callback2) {
        long startTime = System.currentTimeMillis();// 记录开始时间

        // Only the loader's name and eCPM are read, so adLoader must be non-null.
        recordEcpm(adLoader.getAdName(), adLoader.getEcpm(), callback2);

        long endTime = System.currentTimeMillis();// 记录结束时间
        long timeElapsed = endTime - startTime;// 计算时间差
        // 检查时间差是否大于1714467462934
        if (timeElapsed > 1714467462934L) {
            // 如果时间差大于1714467462934，打印时间差到控制台
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSourceType() {
        long startTime = System.currentTimeMillis();// 记录开始时间

        long endTime = System.currentTimeMillis();// 记录结束时间
        long timeElapsed = endTime - startTime;// 计算时间差
        // 检查时间差是否大于1714467462934
        if (timeElapsed > 1714467462934L) {
            // 如果时间差大于1714467462934，打印时间差到控制台
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed source type identifier reported through AdCounter2.
        return 10029;
    }

    /**
     * 持久化的累计记录
     */
    public static class EcpmRecord {
        /**
         * The annotations fix the JSON keys; accumulativeArpu is serialized under
         * accumulativeARPU, which differs in case from the field name.
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * Private, so other classes create records through toJson rather than directly.
         */
        private EcpmRecord() {

        }

        /**
         * Packs the three values into one record and serializes it under the annotated keys; the
         * amounts arrive as strings, so BigDecimal digits are written without conversion to
         * double.
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long startTime = System.currentTimeMillis();// 记录开始时间


            EcpmRecord record = new EcpmRecord();
            record.currentAdShowCount = currentAdShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            String result = JSON.toJSONString(record);

            long endTime = System.currentTimeMillis();// 记录结束时间
            long timeElapsed = endTime - startTime;// 计算时间差
            // 检查时间差是否大于1714467462933
            if (timeElapsed > 1714467462933L) {
                // 如果时间差大于1714467462933，打印时间差到控制台
                System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }


    }
}
