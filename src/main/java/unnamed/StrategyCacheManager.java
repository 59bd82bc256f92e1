/*
 * Keeps a per-app cache of ad strategy records. parseStrategies and parseStrategyList match each
 * incoming record by title against the stored record from AdCacheStore.loadAdRecord. They hand
 * every record to the callback at once, then fetch the misses in the background through the
 * StrategyManager set by setFetcher. Each fetched strategy is read back from its protobuf file in
 * the cache directory and stored through AdCacheStore, or reported back to the fetcher when it is
 * empty. Almost every method times itself and prints the elapsed milliseconds only when they
 * exceed one fixed limit.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告策略缓存管理器
 */
public class StrategyCacheManager {

    /**
     * Lazily created by getInstance on its first call and then reused for every later call.
     */
    private static StrategyCacheManager instance;

    /**
     * Application context from AppBootstrap; FileUtils4 uses it to locate the cache directory.
     */
    private final Context context;
    /**
     * Name of the cache subdirectory that getCacheFile appends to the base directory from
     * FileUtils4.
     */
    private static final String cacheDirName = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Passed unchanged to FileUtils4.getExternalFilesDirOrInternal as its second argument.
     */
    private static final String subDirName = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private StrategyCacheManager(Context context) {
        this.context = context;

    }

    /**
     * The first call builds the instance from AppBootstrap.getAppContext(), so that context must
     * already be available. Later calls return the same object.
     */
    public static StrategyCacheManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new StrategyCacheManager(AppBootstrap.getAppContext());
        }
        // Returned from inside try so that the finally block can time the call after the return
        // value has been fixed.
        StrategyCacheManager anInstance = instance;
        try {
            return anInstance;
        } finally {
            // Elapsed milliseconds since entry, printed only when they exceed the fixed limit; the
            // same check closes most methods below.
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1714467462730L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }


    /**
     * 获取缓存目录文件对象
     *
     * @param fileName 文件名
     * @return 策略文件对象
     */
    public File getCacheFile(String fileName) {
        // Returns the path even when no file exists there yet; callers such as getReadableFile and
        // loadStrategy check existence themselves.
        long currentTimeMillis = System.currentTimeMillis();
        // Base directory chosen by FileUtils4 for this context, before the cache subdirectory is
        // added.
        File dir = FileUtils4.getExternalFilesDirOrInternal(context, subDirName);
        dir = new File(dir, cacheDirName);
        // Creates the directory chain on first use so later writes to the returned path have a
        // parent. The result of mkdirs is not checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only builds the path and does not create the file; fileName is resolved inside the cache
        // directory.
        File file = new File(dir, fileName);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return file;
    }

    /**
     * 解析策略配置
     *
     * @param jArray   策略JSON数组
     * @param callback 回调
     */
    @WorkerThread
    public void parseStrategies(JSONArray jArray, AdCallback2<List<AdAutoStrategyFile.AdEventRecord>> callback) {
        // An empty or null array reaches the callback as null, unlike parseStrategyList, which
        // passes an empty list in that case.
        long currentTimeMillis = System.currentTimeMillis();
        // 异常场景, 数组为null或长度为0
        if (jArray == null || jArray.length() == 0) {
            // Only this early path checks callback for null; the normal path later calls it
            // directly.
            if (callback != null) {
                callback.onResult(null);
            }
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1714467462730L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // 成功场景
        List<AdAutoStrategyFile.AdEventRecord> parsedStrategyList = new ArrayList<>();
        // Holds records with no stored parcels. Every entry here is also in parsedStrategyList, so
        // the callback still sees it, only without parcels.
        List<AdAutoStrategyFile.AdEventRecord> pendingFetchList = new ArrayList<>();

        // Reads the stored record once for the whole loop, so every title is matched against the
        // same snapshot.
        Manifest adRecord = AdCacheStore.loadAdRecord();
        for (int i = 0; i < jArray.length(); i++) {
            JSONObject jObj = jArray.optJSONObject(i);
            // Round-trips the org.json object through its string form so fastjson can bind it to
            // AdEventRecord.
            AdAutoStrategyFile.AdEventRecord shelf = JSON.parseObject(jObj.toString(), AdAutoStrategyFile.AdEventRecord.class);
            // Returns null when the title is in no section or extra, and can return an empty list
            // when a match has no parcels; both count as a miss below.
            ArrayList<Manifest.Parcel2> strategyItems = findStrategyItems(adRecord, shelf.getTitle());
            // 命中本地记录
            if (strategyItems != null && strategyItems.size() > 0) {
                // A hit is filled with the stored parcels. Example: stored section "A" with 2
                // parcels gives this record those 2 parcels and no fetch.
                shelf.setParcels(strategyItems);
                parsedStrategyList.add(shelf);
            } else {
                // 待拉取
                if (strategyItems == null) {
                    // The two log branches only separate "title not found" (null) from "found but
                    // empty". Both then go on to fetch.
                    LogUtils.debug(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + shelf.getTitle() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                } else {
                    LogUtils.debug(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + shelf.getTitle() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                // Example: input titles A (2 stored parcels), B (absent) and C (empty list) give a
                // callback list [A, B, C] and pending [B, C].
                pendingFetchList.add(shelf);
                // Added to the returned list as well, so the caller gets every input record in
                // input order whether or not it was a hit.
                parsedStrategyList.add(shelf);
            }
        }

        // 立即返回
        callback.onResult(parsedStrategyList);
        // 后台拉取缓存未命中的策略
        if (pendingFetchList.size() > 0) {
            // Runs after the callback has returned, so the caller already holds parsedStrategyList
            // while the fetches start.
            fetchPendingStrategies(parsedStrategyList, pendingFetchList);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 拉取待拉取的策略
     *
     * @param parsedStrategyList 已解析的策略列表
     * @param cacholuleFetchList 待拉取的策略列表
     */
    private void fetchPendingStrategies(List<AdAutoStrategyFile.AdEventRecord> parsedStrategyList, List<AdAutoStrategyFile.AdEventRecord> cacholuleFetchList) {
        // Needs setFetcher to have been called first, because any entry without parcels goes to
        // fetcher.fetchConfig.
        long currentTimeMillis = System.currentTimeMillis();
        // 拉取策略
        if (cacholuleFetchList.size() == 0) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1714467462730L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // One count per pending record. Each record lowers it once: at once when it already has
        // parcels, otherwise when its fetch reports an error or completes.
        CountDownLatch latch = new CountDownLatch(cacholuleFetchList.size());
        // Start time for the whole batch; the waiting task later logs the time from here to the
        // end of its wait.
        long l = System.currentTimeMillis();
        for (AdAutoStrategyFile.AdEventRecord shelf : cacholuleFetchList) {
            // The title doubles as the cache file name that handleFetchedStrategy later loads, and
            // the note is passed on as the config name.
            String cfgName = shelf.getTitle();
            final String title = shelf.getNote();
            // Appends each pending record again to parsedStrategyList, the same list object
            // already handed to the callback.
            parsedStrategyList.add(shelf);

            // 已有策略项的直接计数并跳过
            if (shelf.getParcels() != null && shelf.getParcels().size() > 0) {
                // Records that already have parcels need no fetch, but still count down, or the
                // wait below would always run the full 30 seconds.
                latch.countDown();
                continue;
            }

            // cfgName and title are captured by the anonymous callback, so each fetch handles its
            // own record.
            fetcher.fetchConfig(cfgName, title, new BidCallback() {
                @Override
                public void onSuccess(Object config) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The success payload is cast to String and passed to onDone; a payload of any
                    // other type throws ClassCastException here.
                    onDone((String) config);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1714467462729L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }

                @Override
                public void onError(String code) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // A failed fetch only counts down; nothing is stored and the record keeps its
                    // empty parcels.
                    latch.countDown();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1714467462729L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }

                // Not an override: a helper of the anonymous callback, reached only from
                // onSuccess.
                public void onDone(String config) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Counts down before loading and storing the file, so the waiting task can
                    // finish before this record has been written.
                    latch.countDown();
                    // Reads the downloaded file named after the record title and either stores it
                    // or reports it back to the fetcher.
                    handleFetchedStrategy(cfgName, title);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1714467462729L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }
            });
        }

        //等待拉取完成
        HandlerUtils.dispatchTask(() -> {
            // Runs through HandlerUtils.dispatchTask, so fetchPendingStrategies returns without
            // blocking while this task waits.
            long currentTimeMillis2 = System.currentTimeMillis();
            try {
                String status = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                // Waits at most 30 seconds. The status string is replaced only when every count
                // reached zero in time; otherwise the first value stays.
                if (latch.await(30, TimeUnit.SECONDS)) {
                    status = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                }
                // Milliseconds since the batch start l, not since this task began.
                long currentTimeMillis1 = System.currentTimeMillis() - l;
                String TAG = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                sb.append(status);
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // Remaining count in the log: 0 when all fetches finished, otherwise how many were
                // still open at the timeout.
                sb.append(latch.getCount());
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                sb.append(currentTimeMillis1);
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // An interrupt skips this log line, since the catch below does nothing.
                LogUtils.debug(TAG, sb.toString());
            } catch (InterruptedException e) {
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1714467462730L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        });

        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 解析策略配置
     *
     * @param finList  策略列表
     * @param callback 回调
     */
    @WorkerThread
    public void parseStrategyList(ArrayList<AdAutoStrategyFile.AdEventRecord> finList, AdCallback2<List<AdAutoStrategyFile.AdEventRecord>> callback) {
        // Same matching as parseStrategies, but it takes records that are already parsed and
        // changes them in place through setParcels.
        long currentTimeMillis = System.currentTimeMillis();
        // 异常场景, 数组为null或长度为0
        if (finList == null || finList.size() == 0) {
            if (callback != null) {
                // An empty or null input list gives the callback a new empty list rather than
                // null.
                callback.onResult(new ArrayList<>());
            }
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1714467462730L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // 成功场景
        List<AdAutoStrategyFile.AdEventRecord> parsedStrategyList = new ArrayList<>();
        List<AdAutoStrategyFile.AdEventRecord> pendingFetchList = new ArrayList<>();

        // One snapshot of the stored record for the whole loop, as in parseStrategies.
        Manifest adRecord = AdCacheStore.loadAdRecord();
        for (int i = 0; i < finList.size(); i++) {
            AdAutoStrategyFile.AdEventRecord shelf = finList.get(i);
            // Null means the title matched nothing. An empty list means it matched with no
            // parcels. Both lead to a fetch.
            ArrayList<Manifest.Parcel2> strategyItems = findStrategyItems(adRecord, shelf.getTitle());
            // 命中本地记录
            if (strategyItems != null && strategyItems.size() > 0) {
                // Overwrites whatever parcels the caller's record held with the stored ones.
                shelf.setParcels(strategyItems);
                parsedStrategyList.add(shelf);
            } else {
                // 待拉取
                if (strategyItems == null) {
                    LogUtils.debug(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + shelf.getTitle() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                } else {
                    LogUtils.debug(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + shelf.getTitle() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                // Misses are kept in the result list as well, in input order, without parcels
                // until a fetch stores them.
                pendingFetchList.add(shelf);
                parsedStrategyList.add(shelf);
            }
        }

        // 立即返回
        callback.onResult(parsedStrategyList);
        // 后台拉取缓存未命中的策略
        if (pendingFetchList.size() > 0) {
            // Started only when there was at least one miss, and only after the callback has
            // already received the list.
            fetchPendingStrategies(parsedStrategyList, pendingFetchList);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 解析策略配置文件
     *
     * @param adFile 策略文件
     * @return 策略配置
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File adFile) throws Exception {
        // Never returns null despite @Nullable; a missing file or bad protobuf throws instead, and
        // the caller must handle it.
        long currentTimeMillis = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy parse;
        // Try-with-resources closes the stream whether parsing succeeds or fails.
        try (FileInputStream inputStream = new FileInputStream(adFile)) {
            parse = AdAutoStrategyProto.AdAutoStrategy.parseFrom(inputStream);
        }
        // Parse errors have already propagated by here, so the finally only times a successful
        // parse.
        try {
            return parse;
        } finally {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1714467462730L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * 获取可读文件
     *
     * @param fileName 文件名
     * @return 可读文件
     */
    public File getReadableFile(String fileName) {
        // Builds the path through getCacheFile, so it also creates the cache directory if needed.
        long currentTimeMillis = System.currentTimeMillis();
        File file = getCacheFile(fileName);
        // Returns the file only if it both exists and can be read; otherwise the method falls
        // through to return null.
        if (file.exists() && file.canRead()) {
            try {
                return file;
            } finally {
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1714467462730L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * 保存策略
     *
     * @param shelf 策略
     */
    public void saveStrategy(AdAutoStrategyFile.AdEventRecord shelf) {
        // Only forwards the record to AdCacheStore.recordAdClick; this class keeps no copy.
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheStore.recordAdClick(shelf);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }


    /**
     * 读取本地缓存策略
     *
     * @param fileName 策略名
     * @return 广告策略
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String fileName) throws Exception {
        // Null means there is no readable file under the cache directory. An unreadable protobuf
        // throws from parseStrategyFile.
        long currentTimeMillis = System.currentTimeMillis();
        File file = getCacheFile(fileName);
        if (file.exists() && file.canRead()) {
            // fileName is the record title when called from handleFetchedStrategy.
            AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategyFile(file);
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1714467462730L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return strategy;
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * 请求策略加载器
     *
     * @param fetcher 加载器
     */
    public void setFetcher(StrategyManager fetcher) {
        // Must run before any fetch or failure report, since fetchPendingStrategies and
        // handleFetchedStrategy call this fetcher.
        long currentTimeMillis = System.currentTimeMillis();
        this.fetcher = fetcher;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Set only through setFetcher and null until then.
     */
    private StrategyManager fetcher;

    /**
     * 处理拉取后的策略数据
     *
     * @param fileName 文件名
     * @param cfgName  配置缓存名
     */
    public void handleFetchedStrategy(String fileName, String cfgName) {
        // Called after a fetch completes: fileName is the record title and cfgName its note.
        long currentTimeMillis = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy;
        // Any load or parse exception is printed and treated like a missing strategy.
        try {
            adAutoStrategy = loadStrategy(fileName);
        } catch (Exception e) {
            adAutoStrategy = null;
            e.printStackTrace();
        }
        // A missing file, a parse failure and an empty table list all take the failure branch.
        if (adAutoStrategy == null || adAutoStrategy.getAdAutoStrategyTablesList() == null || adAutoStrategy.getAdAutoStrategyTablesList().size() <= 0) {
            LogUtils.warn(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + fileName);
            // Hands the title and config name back to the fetcher, which decides what follows;
            // nothing is stored.
            this.fetcher.reportConfig(fileName, cfgName);
        } else {
            // Converts the protobuf into a record whose note is then replaced by the config name
            // passed in.
            AdAutoStrategyFile.AdEventRecord shelf = AdAutoStrategyParser.parseStrategy(adAutoStrategy);
            shelf.setNote(cfgName);
            // Stores the converted record through AdCacheStore.recordAdShow, where a later
            // loadAdRecord can find it by title.
            AdCacheStore.recordAdShow(shelf);
        }

        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns the result of File.delete when the file exists; null, missing or failed deletes give
     * false.
     */
    public boolean deleteFile(File downloadFile) {
        long currentTimeMillis = System.currentTimeMillis();
        if (downloadFile != null && downloadFile.exists()) {
            try {
                boolean deleted = downloadFile.delete();
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1714467462730L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return deleted;
            } catch (Exception e) {
                // A delete that throws is logged with the absolute path and falls through to
                // return false.
                LogUtils.warn(null, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + downloadFile.getAbsoluteFile());

            }
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return false;
    }

    /**
    * Finds the stored strategy items in the record by shelf title.
    */
    private ArrayList<Manifest.Parcel2> findStrategyItems(Manifest adRecord, String shelfTitle) {
        // shelfTitle must not be null, since equals is called on it.
        long currentTimeMillis = System.currentTimeMillis();
        // With no stored record at all, every title counts as not found.
        if (adRecord == null) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1714467462730L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }
        // Sections are searched before extras. The first title match wins, so a title in both
        // returns the section parcels.
        if (adRecord.getSections() != null && adRecord.getSections().size() > 0) {
            for (Manifest.Shelf shelf : adRecord.getSections()) {
                if (shelfTitle.equals(shelf.getTitle())) {
                    // Returned as stored: it may be null or empty, and callers treat both as a
                    // miss.
                    ArrayList<Manifest.Parcel2> strategyItems = shelf.getParcels();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1714467462730L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return strategyItems;
                }
            }
        }

        // Extras are searched only when no section matched.
        if (adRecord.getExtras() != null && adRecord.getExtras().size() > 0) {
            for (Manifest.Shelf shelf : adRecord.getExtras()) {
                if (shelfTitle.equals(shelf.getTitle())) {
                    ArrayList<Manifest.Parcel2> strategyItems = shelf.getParcels();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1714467462730L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return strategyItems;
                }
            }
        }

        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1714467462730L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // Null tells callers the title appears in neither list, which they log apart from an empty
        // match.
        return null;
    }
}
