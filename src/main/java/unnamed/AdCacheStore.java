/*
 * Stores ad configuration and ad show-count statistics in MMKV as fastjson JSON strings and reads
 * them back, with an in-memory map as a second source for position configs. Writers serialize a
 * bean and encode it under a fixed key. The show-count writers do this on ThreadPool, and
 * saveConfigAsync does it through HandlerUtils and then runs a callback on the main thread.
 * Readers decode the string, parse it, and most of them report decode or parse exceptions as an
 * ErrorLog through ReportBuilder; the three show-count loaders always return a non-null object
 * whose maps are non-null. Per-position configs sit in their own MMKV store keyed by position id,
 * while ad event records are handed to AdDataManager.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheStore {

    /**
     * 配置缓存的 MMKV 文件名
     */
    private static final String positionCacheId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * mmkv文件名
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 广告配置的key
     */
    private static final String adConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 广告配置保存时间
     */
    private static final String creationTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as the MMKV store name and as the single key inside that store, by saveStringMap
     * and loadStringMap.
     */
    private static final String stringMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 广告源信息
     */
    private static final String adSourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 高价配置信息
     */
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key in the storeId store for the serialized PositionShowData.
     */
    private static final String positionShowKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key in the storeId store for the serialized TypeShowData.
     */
    private static final String typeShowKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key in the storeId store for the serialized SourceShowData.
     */
    private static final String sourceShowKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Lives only in process memory, so its contents are gone after a restart; filled by
     * addRecordedKey and queried by hasRecordedKey.
     */
    private static final Set<String> recordedKeys = new HashSet<>();
    /**
     * In-memory position configs, consulted by getPositionConfig only when the persisted MMKV
     * entry for the same id is missing or unreadable.
     */
    private static final Map<String, PositionConfigBean> positionConfigMemoryCache = new HashMap<>();
    /**
     * Returns true only for a key previously passed to addRecordedKey in this process.
     */
    public static boolean hasRecordedKey(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean contains = recordedKeys.contains(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462891L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }
    /**
     * Returns before anything is written: both serialization and the MMKV write run on ThreadPool.
     * The lambda holds a reference to the caller's object, so changes made to it before the task
     * runs end up in the stored JSON. Write failures are swallowed without a report.
     */
    public static void saveSourceShowData(final SourceShowData sourceShowData) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadPool.post(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            try {
                MMKV openMmkv = MmkvHelper.openMmkv(storeId);
                SourceShowData sourceShowData1 = sourceShowData;
                openMmkv.encode(sourceShowKey, JSON.toJSONString(sourceShowData1));
            } catch (Exception unused) {
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1714467462892L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Reads the timestamp that saveAdConfig writes next to the config; if saveAdConfig has never
     * stored one, the result is MMKV's default long value.
     */
    public static long loadLastSavedTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long decodeLong = MmkvHelper.openMmkv(storeId).decodeLong(creationTimeKey);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeLong;
    }
    /**
     * Same background pattern as saveSourceShowData, writing under positionShowKey;
     * loadPositionShowData reads it back.
     */
    public static void saveAdPositionShowCount(final PositionShowData positionShowData) {

        long currentTimeMillis = System.currentTimeMillis();
        ThreadPool.post(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            try {
                MMKV openMmkv = MmkvHelper.openMmkv(storeId);
                PositionShowData showData = positionShowData;
                openMmkv.encode(positionShowKey, JSON.toJSONString(showData));
            } catch (Exception unused) {
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1714467462892L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Memory-only and never persisted; a later call with the same id replaces the earlier bean.
     * getPositionConfig returns this entry only when the MMKV cache has nothing for that id.
     */
    public static void cachePositionConfig(String str, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        positionConfigMemoryCache.put(str, positionConfigBean);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462891L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Same background pattern as saveSourceShowData, writing under typeShowKey;
     * loadTypeShowCountData reads it back.
     */
    public static void saveTypeShowCount(final TypeShowData typeShowData) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadPool.post(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            try {
                MMKV openMmkv = MmkvHelper.openMmkv(storeId);
                TypeShowData showData = typeShowData;
                openMmkv.encode(typeShowKey, JSON.toJSONString(showData));
            } catch (Exception unused) {
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1714467462892L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Written synchronously, unlike the show-count savers; a serialization or write error is
     * swallowed and leaves the previous value in place.
     */
    public static void saveStringMap(Map<String, String> map) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            MmkvHelper.openMmkv(stringMapKey).encode(stringMapKey, JSON.toJSONString(map));
        } catch (Exception unused) {
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Looks only at the persisted config from getCachedPositionConfig, never at the in-memory map.
     * It returns the config's stgId only when a config exists and its limitStg is empty. For
     * example, limitStg "" with stgId "s1" returns "s1", while limitStg "x" returns null whatever
     * stgId holds.
     */
    public static String getStrategyId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean cachedPositionConfig = getCachedPositionConfig(str);
        if (cachedPositionConfig == null || !TextUtils.isEmpty(cachedPositionConfig.getLimitStg())) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462892L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String stgId = cachedPositionConfig.getStgId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgId;
    }
    /**
     * Never returns null. A missing key or a parse error leads to a fresh object whose
     * creationTime is the current time. A parse error is also reported with the raw string.
     */
    public static TypeShowData loadTypeShowCountData() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        TypeShowData typeShowData = null;
        try {
            str = MmkvHelper.openMmkv(storeId).decodeString(typeShowKey);
            typeShowData = JSON.parseObject(str, TypeShowData.class);
        } catch (Exception unused) {
            ErrorLog errorLog = new ErrorLog();
            errorLog.value = str;
            errorLog.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.reportEvent(errorLog);
        }
        // Nothing usable was stored or parsing failed, so start an empty record dated now.
        if (typeShowData == null) {
            typeShowData = new TypeShowData();
            typeShowData.creationTime = System.currentTimeMillis();
            typeShowData.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowData.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
            typeShowData.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON may lack some of the maps, so each one is filled in on its own; callers can
        // then use all three without null checks.
        if (typeShowData.todayTypeShowCountMap == null) {
            typeShowData.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowData.totalTypeShowCountMap == null) {
            typeShowData.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowData.todayTypeShowCountExcludeBingomobi == null) {
            typeShowData.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowData;
    }
    /**
     * Empty input is ignored and keeps the stored value. Otherwise the value is passed through
     * Base64Util.decryptValue and the result is stored, which is the text getAdSourceIdConfigs
     * later parses as a JSON array. If decryption or the write throws, the previous value stays.
     */
    public static void saveEncodedValue(String str) {

        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            try {
                MMKV openMmkv = MmkvHelper.openMmkv(storeId);
                str = Base64Util.decryptValue(str);
                openMmkv.encode(adSourceConfigKey, str);
            } catch (Exception unused) {
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Adds to the process-local set; adding the same key again has no effect.
     */
    public static void addRecordedKey(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        recordedKeys.add(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462891L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Writes only when the config is non-null and has at least one positionAdTypeConfigs entry, so
     * a null or empty config never overwrites a good one. The config is encoded before the save
     * time, so if the config write throws, the timestamp from loadLastSavedTime still belongs to
     * the last config that was stored.
     */
    public static void saveAdConfig(AdStrategyConfig adStrategyConfig) {

        long currentTimeMillis = System.currentTimeMillis();
        if (adStrategyConfig != null) {
            List<AdStrategyConfig.PositionAdType> list = adStrategyConfig.positionAdTypeConfigs;
            if (list != null && !list.isEmpty()) {
                try {
                    MMKV openMmkv = MmkvHelper.openMmkv(storeId);
                    String json = JSON.toJSONString(adStrategyConfig);
                    openMmkv.encode(adConfigKey, json);
                    // Saving the time together with the config lets loadLastSavedTime tell how old
                    // the stored config is.
                    openMmkv.encode(creationTimeKey, System.currentTimeMillis());
                } catch (Exception unused) {
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714467462892L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Always overwrites the stored high-ECPM config without checking the bean; errors are
     * swallowed and the old value stays.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {

        long currentTimeMillis = System.currentTimeMillis();
        try {
            MMKV openMmkv = MmkvHelper.openMmkv(storeId);
            String json = JSON.toJSONString(highEcpmPositionConfigBean);
            openMmkv.encode(highEcpmConfigKey, json);
        } catch (Exception unused) {
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Synchronous write into the position store, keyed by the position id, replacing any earlier
     * entry for that id. The JSON is also sent to the debug log first.
     */
    public static void savePositionConfig(String str, PositionConfigBean positionConfigBean) {

        long currentTimeMillis = System.currentTimeMillis();
        try {
            MMKV openMmkv = MmkvHelper.openMmkv(positionCacheId);
            String json = JSON.toJSONString(positionConfigBean);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            openMmkv.encode(str, json);
        } catch (Exception unused) {
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462891L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The write happens on the HandlerUtils task and the call returns at once. Because the
     * callback is posted from the finally block, it reaches the main thread whether or not
     * serialization or encoding threw, so callers waiting on it are always resumed.
     */
    public static void saveConfigAsync(String str, PositionConfigBean positionConfigBean, final Runnable runnable) {

        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.dispatchTask(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            try {
                MmkvHelper.openMmkv(positionCacheId).encode(str, JSON.toJSONString(positionConfigBean));
            } catch (Exception unused) {
            } finally {
                HandlerUtils.runOnMainThread(runnable);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1714467462892L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462891L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Unlike the show-count loaders this applies no defaults: it returns null when nothing was
     * saved or parsing failed, and only a thrown error is reported.
     */
    public static AdStrategyConfig loadConfigList() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        AdStrategyConfig adStrategyConfig = null;
        try {
            str = MmkvHelper.openMmkv(storeId).decodeString(adConfigKey, null);
            adStrategyConfig = JSON.parseObject(str, AdStrategyConfig.class);
        } catch (Exception unused) {
            ErrorLog errorLog = new ErrorLog();
            errorLog.value = str;
            errorLog.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.reportEvent(errorLog);
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyConfig;
    }
    /**
     * Parses the stored JSON again on every call, so each call returns a new bean. A missing entry
     * returns null without a report, while an exception reports both the position id and the raw
     * JSON.
     */
    public static PositionConfigBean getCachedPositionConfig(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean configBean = null;
        String jsonStr = null;
        try {
            MMKV mmkv = MmkvHelper.openMmkv(positionCacheId);
            jsonStr = mmkv.decodeString(positionId, null);

            if (jsonStr != null) {
                configBean = JSON.parseObject(jsonStr, PositionConfigBean.class);
            }
        } catch (Exception unused) {
            ErrorLog errorLog = new ErrorLog();
            errorLog.key = positionId;
            errorLog.value = jsonStr;
            errorLog.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.reportEvent(errorLog);
        }

        // Set flag that configuration was loaded from cache if parsing was successful
        if (configBean != null) {
            configBean.setConfigFromCache(true);
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462891L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return configBean;
    }
    /**
     * Lookup order is the persisted cache first, then the in-memory map. A config saved to MMKV
     * therefore hides a memory entry for the same id. When both miss, the result is null.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long currentTimeMillis = System.currentTimeMillis();

        PositionConfigBean cachedConfig = getCachedPositionConfig(positionId);
        if (cachedConfig != null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462891L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedConfig;
        }

        // Reached only on a disk miss or parse failure; beans from here are not marked as coming
        // from cache.
        PositionConfigBean memoryConfig = positionConfigMemoryCache.get(positionId);
        if (memoryConfig != null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714467462891L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return memoryConfig;
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462891L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Both sources missed, so memoryConfig is null here.
        return memoryConfig;
    }
    /**
     * Same pattern as loadConfigList: null when nothing is stored or parsing fails, with
     * exceptions reported through ReportBuilder.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {

        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        try {
            str = MmkvHelper.openMmkv(storeId).decodeString(highEcpmConfigKey, null);

            highEcpmPositionConfigBean = JSON.parseObject(str, HighEcpmPositionConfigBean.class);
        } catch (Exception unused) {
            ErrorLog errorLog = new ErrorLog();
            errorLog.value = str;
            errorLog.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.reportEvent(errorLog);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmPositionConfigBean;
    }
    /**
     * Never returns null. Entries are keyed by the upper-cased platform, using the default locale,
     * and entries with a null platform are dropped. When two entries upper-case to the same key,
     * such as "abc" and "ABC", the one later in the array wins. Any exception is swallowed without
     * a report and the map is returned as far as it was filled.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        try {
            List parseArray = JSON.parseArray(MmkvHelper.openMmkv(storeId).decodeString(adSourceConfigKey), AdSourceIDConfig.class);
            if (parseArray != null) {
                Iterator it = parseArray.iterator();
                while (it.hasNext()) {
                    AdSourceIDConfig adSourceIDConfig = (AdSourceIDConfig) it.next();
                    if (adSourceIDConfig.platform != null) {
                        hashMap.put(adSourceIDConfig.platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception unused) {
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }
    /**
     * Delegates the readiness check to AdDataManager's cache state.
     */
    public static boolean isDataReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasCache = AdDataManager.hasCache();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCache;
    }
    /**
     * Same guarantees as loadTypeShowCountData: a missing or broken record yields an empty record
     * dated now, and the map is backfilled if the stored JSON lacked it.
     */
    public static SourceShowData loadSourceShowData() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        SourceShowData sourceShowData = null;
        try {
            str = MmkvHelper.openMmkv(storeId).decodeString(sourceShowKey);
            sourceShowData = JSON.parseObject(str, SourceShowData.class);
        } catch (Exception unused) {
            ErrorLog errorLog = new ErrorLog();
            errorLog.value = str;
            errorLog.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.reportEvent(errorLog);
        }
        if (sourceShowData == null) {
            sourceShowData = new SourceShowData();
            sourceShowData.creationTime = System.currentTimeMillis();
            sourceShowData.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (sourceShowData.todaySourcesShowCountMap == null) {
            sourceShowData.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceShowData;
    }
    /**
     * A show updates an existing record through AdDataManager.updateItem, whereas a click inserts
     * a new one.
     */
    public static void recordAdShow(AdAutoStrategyFile.AdEventRecord adEventRecord) {
        long currentTimeMillis = System.currentTimeMillis();
        AdDataManager.updateItem(adEventRecord);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @NonNull
    public static PositionShowData loadPositionShowData() {
        long currentTimeMillis = System.currentTimeMillis();
        PositionShowData positionShowData = null;
        String str = null;

        try {
            str = MmkvHelper.openMmkv(storeId).decodeString(positionShowKey);
            if (!TextUtils.isEmpty(str)) {
                positionShowData = JSON.parseObject(str, PositionShowData.class);
            }
        } catch (Exception unused) {
            ErrorLog errorLog = new ErrorLog();
            errorLog.value = str;
            errorLog.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.reportEvent(errorLog);
        }

        if (positionShowData == null) {
            positionShowData = new PositionShowData();
            positionShowData.creationTime = System.currentTimeMillis();
            positionShowData.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        if (positionShowData.adPositionCurrentShowCountMap == null) {
            positionShowData.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionShowData;
    }
    /**
     * Hands the click record to AdDataManager to be inserted asynchronously; this call returns
     * without waiting for the insert.
     */
    public static void recordAdClick(AdAutoStrategyFile.AdEventRecord adEventRecord) {
        long currentTimeMillis = System.currentTimeMillis();
        AdDataManager.insertItemAsync(adEventRecord);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns null, not an empty map, when nothing is stored or parsing fails. The TypeReference
     * makes fastjson build a HashMap of String to String.
     */
    public static Map<String, String> loadStringMap() {

        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        HashMap hashMap = null;
        try {
            str = MmkvHelper.openMmkv(stringMapKey).decodeString(stringMapKey, null);
            hashMap = JSON.parseObject(str, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception unused) {
            ErrorLog errorLog = new ErrorLog();
            errorLog.value = str;
            errorLog.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportBuilder.reportEvent(errorLog);
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }
    /**
     * Persistence is left entirely to AdDataManager.saveAndPersistAsync.
     */
    public static void saveAdRecord(final AdAutoStrategyFile adAutoStrategyFile) {
        long currentTimeMillis = System.currentTimeMillis();
        AdDataManager.saveAndPersistAsync(adAutoStrategyFile);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns whatever AdDataManager currently holds in memory, which may be null; there is no
     * MMKV read here.
     */
    public static AdAutoStrategyFile loadAdRecord() {
        long currentTimeMillis = System.currentTimeMillis();
        AdAutoStrategyFile cache = AdDataManager.getCache();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714467462892L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }
    /**
     * Per-source show counts for the current period, keyed by a source string. The JSONField names
     * fix the stored JSON keys, so renaming the Java fields would not break records that are
     * already saved.
     */
    public static class SourceShowData {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }
    public static class TypeShowData {
        /**
         * The JSON name here is not the same as the Java field name, so saved data is matched
         * through this annotation rather than the field name.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludeBingomobi;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }
    /**
     * Show counts per ad position id, plus the time the record was first created by
     * loadPositionShowData.
     */
    public static class PositionShowData {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
