/*
 * Keeps one ad strategy file, a set of event records, in two places: a soft in-memory slot and an
 * MMKV store. In the store, each record is saved as JSON under its title, and a separate ids entry
 * lists those titles in order. saveAndPersistAsync fills the memory slot at once and writes the
 * whole file on a TaskRunner task. getCache reads the slot and falls back to loadFromStore when
 * the slot is empty or its reference was cleared. insertItemAsync and updateItem rewrite single
 * records without touching the ids entry, while persistToStore rewrites that entry and then drops
 * the keys and cached files of titles no longer listed.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdDataManager {

    /**
     * Name of the MMKV instance that every store read and write in this class opens.
     */
    public static final String cacheStoreId = StringDecoder.decode(new byte[]{}
            , new byte[]{});
    private static final String listKey = StringDecoder.decode(new byte[]{}
            , new byte[]{});
    public static final String cacheKey = StringDecoder.decode(new byte[]{}
            , new byte[]{});
    /**
     * Holds the time of the last full write, in milliseconds since the epoch, as written by
     * persistToStore.
     */
    public static final String updateTimeKey = StringDecoder.decode(new byte[]{}
            , new byte[]{});
    /**
     * Holds the titles of the last full write joined by a separator; loadFromStore and
     * removeStaleKeys split it with the same separator.
     */
    private static final String idsKey = StringDecoder.decode(new byte[]{}
            , new byte[]{});
    /**
     * Soft references let the garbage collector drop the cached file under memory pressure, after
     * which getCache reloads it from the store. Only cacheKey is used as a map key here.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();


    /**
     * Null input or a missing or empty sections list stores nothing, even when extras are present.
     * Most methods here print their elapsed time only when it passes a fixed threshold.
     */
    public static void saveAndPersistAsync(AdAutoStrategyFile schema) {
        long time_start = System.currentTimeMillis();
        if (null == schema || schema.getSections() == null || schema.getSections().isEmpty()) {
            long total_time = System.currentTimeMillis() - time_start;
            if (total_time > 1714467462893L) {
                System.out.println(total_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return;
        }
        // The memory slot is set before the background write starts, so a getCache call made right
        // after returns this schema even while the store still holds the old one.
        memoryCache.put(cacheKey, new SoftReference<>(schema));
        TaskRunner.dispatchTask(() -> {
            long time_inner_start = System.currentTimeMillis();
            persistToStore(schema);
            long time_inner_total_time = System.currentTimeMillis() - time_inner_start;
            if (time_inner_total_time > 1714467462893L) {
                System.out.println(time_inner_total_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
        });
        long total_time = System.currentTimeMillis() - time_start;
        if (total_time > 1714467462893L) {
            System.out.println(total_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }


    /**
     * Matches cached records by title, so item and its title must be non-null. A cached record
     * with a null title never matches, because equals is called on item's title.
     */
    public static void updateItem(AdAutoStrategyFile.AdEventRecord item) {
        long time_start = System.currentTimeMillis();
        // getCache may read the store on this thread when the memory slot is empty.
        AdAutoStrategyFile file = getCache();
        // The set holds the same record objects as the cached file, so setParcels below changes
        // the cached copy in place. Records that are equal under their equals are visited once.
        Set<AdAutoStrategyFile.AdEventRecord> documents = new HashSet<>();
        if (null != file) {
            if (null != file.getExtras()) {
                documents.addAll(file.getExtras());
            }
            if (null != file.getSections()) {
                documents.addAll(file.getSections());
            }
        }
        // With no cached file, or one with no records, nothing is changed or written.
        if (documents.size() > 0) {
            for (AdAutoStrategyFile.AdEventRecord strategy_item : documents) {
                if (item.getTitle().equals(strategy_item.getTitle())) {
                    strategy_item.setParcels(item.getParcels());
                    // Each matching record gets its own background write under its title key, and
                    // the ids entry is left as it is.
                    TaskRunner.dispatchTask(() -> {
                        long time_inner_start = System.currentTimeMillis();
                        encodeItem(MmkvHelper.openMmkv(cacheStoreId), strategy_item);
                        long time_inner_total_time = System.currentTimeMillis() - time_inner_start;
                        if (time_inner_total_time > 1714467462893L) {
                            System.out.println(time_inner_total_time + StringDecoder.decode(new byte[]{}
                                    , new byte[]{}));
                        }
                    });
                    Logger.debug(StringDecoder.decode(new byte[]{}
                            , new byte[]{}), StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + strategy_item.getTitle() + StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + item.getParcels().size());
                }
            }
        }
        long total_time = System.currentTimeMillis() - time_start;
        if (total_time > 1714467462893L) {
            System.out.println(total_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }


    /**
     * Rebuilds a file from the ids entry by looking up each listed title and parsing its JSON.
     * Extras written by persistToStore come back inside the sections list, because the store does
     * not keep the two lists apart.
     */
    private static AdAutoStrategyFile loadFromStore() {
        long time_start = System.currentTimeMillis();
        AdAutoStrategyFile filePersistence = null;
        MMKV kv = MmkvHelper.openMmkv(cacheStoreId);
        long time_inner_start = System.currentTimeMillis();
        boolean noIds = false;
        try {
            String idsRaw = kv.decodeString(idsKey);
            String[] idsArray = null;
            if (!TextUtils.isEmpty(idsRaw)) {
                idsArray = idsRaw.split(StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            // A missing or empty ids entry returns null, so getCache leaves the memory slot empty
            // and tries the store again on its next call.
            if (idsArray != null && idsArray.length != 0) {
                filePersistence = new AdAutoStrategyFile();
                List<AdAutoStrategyFile.AdEventRecord> listPersistence = new ArrayList<>();
                filePersistence.setSections(listPersistence);
                for (String id : idsArray) {
                    String singleJson = kv.decodeString(id);
                    // Titles whose stored value is missing or empty are skipped, so the list may
                    // be shorter than the ids entry.
                    if (!TextUtils.isEmpty(singleJson)) {
                        AdAutoStrategyFile.AdEventRecord filePersistence1 = JSON.parseObject(singleJson, AdAutoStrategyFile.AdEventRecord.class);
                        listPersistence.add(filePersistence1);
                    }
                }
            } else {
                noIds = true;
                Logger.debug(StringDecoder.decode(new byte[]{}
                        , new byte[]{}), StringDecoder.decode(new byte[]{}
                        , new byte[]{}) + (System.currentTimeMillis() - time_inner_start));
                long total_time = System.currentTimeMillis() - time_start;
                if (total_time > 1714467462893L) {
                    System.out.println(total_time + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            // On a read or parse failure the error is reported, and whatever was built so far is
            // returned, which may be a partial list or null.
            ErrorLog error_detail = new ErrorLog();
            error_detail.message = e.getMessage();
            error_detail.tag = StringDecoder.decode(new byte[]{-59, -70, -121, -42, -69, -93, -47, -66, -104, -43, -89, -100, -43, -65, -94, -46, -108, -81, -43, -91, -120}
                    , new byte[]{});
            ReportBuilder.reportEvent(error_detail);
        } finally {
            // the empty-ids path has already logged its own elapsed time
            if (!noIds) {
                Logger.debug(StringDecoder.decode(new byte[]{}
                        , new byte[]{}), StringDecoder.decode(new byte[]{}
                        , new byte[]{}) + (System.currentTimeMillis() - time_inner_start));
            }
        }
        long total_time = System.currentTimeMillis() - time_start;
        if (total_time > 1714467462893L) {
            System.out.println(total_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return filePersistence;
    }

    /**
     * Reports whether a non-empty string is stored under cacheKey, reading the store directly
     * rather than the memory slot. A failing lookup counts as no cache.
     */
    public static boolean hasCache() {
        long time_start = System.currentTimeMillis();
        String launcherExtrasJson = null;
        try {
            launcherExtrasJson = MmkvHelper.openMmkv(cacheStoreId).decodeString(cacheKey, null);
        } catch (Exception e) {
            ErrorLog errorDetail = new ErrorLog();
            errorDetail.message = launcherExtrasJson;
            errorDetail.tag = StringDecoder.decode(new byte[]{}
                    , new byte[]{});
            ReportBuilder.reportEvent(errorDetail);
            long total_time = System.currentTimeMillis() - time_start;
            if (total_time > 1714467462893L) {
                System.out.println(total_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return false;
        }
        boolean ret;
        if (TextUtils.isEmpty(launcherExtrasJson)) {
            ret = false;
        } else {
            ret = true;
        }
        long total_time = System.currentTimeMillis() - time_start;
        if (total_time > 1714467462893L) {
            System.out.println(total_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes one record under its title on a background task. The ids entry is untouched, so
     * loadFromStore reads the record back only if its title is already listed there. strategy and
     * its parcels must be non-null, because the log line reads the title and parcel count on the
     * calling thread.
     */
    public static void insertItemAsync(AdAutoStrategyFile.AdEventRecord strategy) {
        long time_start = System.currentTimeMillis();
        TaskRunner.dispatchTask(() -> {
            long time_inner_start = System.currentTimeMillis();
            encodeItem(MmkvHelper.openMmkv(cacheStoreId), strategy);
            long time_inner_total_time = System.currentTimeMillis() - time_inner_start;
            if (time_inner_total_time > 1714467462893L) {
                System.out.println(time_inner_total_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
        });
        Logger.debug(StringDecoder.decode(new byte[]{}
                , new byte[]{}), StringDecoder.decode(new byte[]{}
                , new byte[]{}) + strategy.getTitle() + StringDecoder.decode(new byte[]{}
                , new byte[]{}) + strategy.getParcels().size());
        long total_time = System.currentTimeMillis() - time_start;
        if (total_time > 1714467462893L) {
            System.out.println(total_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes every record, extras first and then sections, each under its title, then stores the
     * joined titles as the new ids entry along with the write time.
     */
    @WorkerThread
    private static void persistToStore(AdAutoStrategyFile filePersistence) {
        long time_start = System.currentTimeMillis();
        if (null == filePersistence) {
            long total_time = System.currentTimeMillis() - time_start;
            if (total_time > 1714467462893L) {
                System.out.println(total_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return;
        }
        MMKV kv = MmkvHelper.openMmkv(cacheStoreId);
        // listKey is cleared on each full write.
        kv.remove(listKey);
        StringBuilder contentIds = new StringBuilder();
        List<AdAutoStrategyFile.AdEventRecord> storageArrays = new ArrayList<>();
        if (filePersistence.getExtras() != null) {
            storageArrays.addAll(filePersistence.getExtras());
        }
        if (filePersistence.getSections() != null) {
            storageArrays.addAll(filePersistence.getSections());
        }
        try {
            for (int i = 0; i < storageArrays.size(); i++) {
                encodeItem(kv, storageArrays.get(i));
                contentIds.append(storageArrays.get(i).getTitle());
                // The separator goes only between titles, so records a, b, c give a, separator, b,
                // separator, c with no trailing separator. This matches the split in
                // loadFromStore.
                if (i != storageArrays.size() - 1) {
                    contentIds.append(StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }
            }
            String idsString = contentIds.toString();
            // The old ids must be read before they are overwritten, so that removeStaleKeys can
            // compare the old and new lists.
            String data_wrapper = kv.decodeString(idsKey);
            // The ids entry is written only after every record has encoded, so a failure inside
            // the loop leaves the previous ids in place.
            kv.encode(idsKey, idsString);
            kv.encode(updateTimeKey, System.currentTimeMillis());
            removeStaleKeys(kv, data_wrapper, idsString);
            Logger.debug(StringDecoder.decode(new byte[]{}
                    , new byte[]{}), StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + idsString);
        } catch (Exception e) {
            // Any failure is logged and not rethrown, including one from removeStaleKeys after the
            // new ids are already stored.
            e.printStackTrace();
            Logger.warn(StringDecoder.decode(new byte[]{}
                    , new byte[]{}), StringDecoder.decode(new byte[]{}
                    , new byte[]{}) + e);
        }
        long total_time = System.currentTimeMillis() - time_start;
        if (total_time > 1714467462893L) {
            System.out.println(total_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns the file from the memory slot while its soft reference still holds one. Otherwise it
     * loads the file from the store and caches it only when non-null, so a null result means
     * neither source had data.
     */
    public static AdAutoStrategyFile getCache() {
        long time_start = System.currentTimeMillis();
        Object raw = null;
        SoftReference<Object> reference = memoryCache.get(cacheKey);
        if (null != reference) {
            raw = reference.get();
        }
        if (raw instanceof AdAutoStrategyFile) {
            AdAutoStrategyFile file = (AdAutoStrategyFile) raw;
            long total_time = System.currentTimeMillis() - time_start;
            if (total_time > 1714467462893L) {
                System.out.println(total_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return file;
        }
        AdAutoStrategyFile file = loadFromStore();
        if (null != file) {
            memoryCache.put(cacheKey, new SoftReference<>(file));
        }
        long total_time = System.currentTimeMillis() - time_start;
        if (total_time > 1714467462893L) {
            System.out.println(total_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return file;
    }

    /**
     * Serialises the record with fastjson and stores it under its title, so two records with the
     * same title overwrite each other and the later write wins.
     */
    @WorkerThread
    private static void encodeItem(MMKV kv, AdAutoStrategyFile.AdEventRecord strategy) {
        long time_start = System.currentTimeMillis();
        String jsonItem = JSON.toJSONString(strategy);
        kv.encode(strategy.getTitle(), jsonItem);
        long total_time = System.currentTimeMillis() - time_start;
        if (total_time > 1714467462893L) {
            System.out.println(total_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Deletes the store key and the StrategyCacheManager file of each title that was in the
     * previous ids but is missing from the current ones.
     */
    private static void removeStaleKeys(MMKV kv, String previousIdsString,
                                        String currentIdsString) throws Exception {
        long time_start = System.currentTimeMillis();
        // With no previous ids there is nothing to compare, as on a first full write.
        if (TextUtils.isEmpty(previousIdsString)) {
            long total_time = System.currentTimeMillis() - time_start;
            if (total_time > 1714467462893L) {
                System.out.println(total_time + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return;
        }
        String[] previousIdsArray = previousIdsString.split(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        String[] currentIdsArray = currentIdsString.split(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        // Example: previous titles a, b, c and current titles a, c leave a and c alone and remove
        // b's key and file. The nested scan costs the product of both list lengths.
        for (String previousId : previousIdsArray) {
            boolean isPresent = false;
            for (String currentId : currentIdsArray) {
                if (previousId.equals(currentId)) {
                    isPresent = true;
                    break;
                }
            }
            if (!isPresent) {
                kv.remove(previousId);
                StrategyCacheManager cacheManager = StrategyCacheManager.getInstance();
                // Any exception thrown here propagates to the catch in persistToStore, after the
                // new ids have already been stored.
                cacheManager.deleteFile(cacheManager.getReadableFile(previousId));
            }
        }
        long total_time = System.currentTimeMillis() - time_start;
        if (total_time > 1714467462893L) {
            System.out.println(total_time + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }


}
