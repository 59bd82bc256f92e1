/*
 * Chooses one ad channel ID and notifies waiting callers once the choice is made. loadAd queues
 * each callback, then either reuses the config cached in SettingsStore2 or fetches it with
 * ApiRequest2, and hands the parsed AdResponse to processResponse. processResponse picks the first
 * installed package from adIds and stores the installed savedKeys. Unless the agreement is
 * pending, it may report to the server first and then ends in startLoad, which marks the manager
 * completed, flushes the callbacks and dispatches a report of installed candidateIds. The shared
 * flags requesting and completed make later loadAd calls either queue or get an immediate answer
 * from selectedId.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告请求管理器：负责与后台接口进行交互，选中一个广告渠道
 * AdRequestManager 管理广告请求和配置
 * - loadAd() 请求广告配置，获取广告ID列表
 * - processResponse() 处理响应，筛选已安装的应用
 * - handleResponse() 解析服务器响应
 */
public class AdRequestManager {

    /**
     * Log tag used by every Logger.info call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 请求广告的状态
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    // 广告请求是否完成
    private final AtomicBoolean completed = new AtomicBoolean(false);
    // 合格的广告渠道
    private final Set<String> validIds = new CopyOnWriteArraySet<>();
    // 内容回调列表
    private final List<AdCallback> callbacks = new CopyOnWriteArrayList<>();
    // 最终选择的广告渠道ID，所有的渠道优先级列表中顺序筛选有效的渠道
    private String selectedId = null;

    /**
     * 广告内容加载完成回调
     */
    public interface AdCallback {
        /**
         * Receives the chosen channel ID, or null when the config is empty, the fetch fails, or no
         * adIds entry is installed.
         */
        void onCompleted(String adId);
    }

    /**
     * The JVM creates INSTANCE on first access to this nested class, so construction is lazy and
     * class initialization makes it happen once.
     */
    public static final class SingletonHolder {

        private static final AdRequestManager INSTANCE = new AdRequestManager();

        private SingletonHolder() {
        }

        public static AdRequestManager getInstance() {
            long start = System.currentTimeMillis();

            AdRequestManager INSTANCE1 = INSTANCE;

            long end = System.currentTimeMillis();
            long durationMs = end - start;
            if (durationMs > 1714467462959L) {
                System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return INSTANCE1;
        }
    }

    /**
     * Delegates to SingletonHolder, so both getInstance methods return the same object.
     */
    public static AdRequestManager getInstance() {
        long start = System.currentTimeMillis();

        AdRequestManager adRequestManager = SingletonHolder.getInstance();

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestManager;
    }

    /**
     * Reads the field without locking; it is null before processResponse picks a channel and is
     * reset to null at the start of each processResponse.
     */
    public String getSelectedId() {
        long start = System.currentTimeMillis();

        String selectedId1 = selectedId;

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectedId1;
    }

    /**
     * Returns the live CopyOnWriteArraySet field itself, which saveValidKeys clears and refills,
     * so callers see later updates.
     */
    public Set<String> getValidIds() {
        long start = System.currentTimeMillis();

        Set<String> validIds1 = validIds;

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return validIds1;
    }

    public void loadAd(Context context, AdCallback callback) {
        // Each method here times itself and prints the elapsed milliseconds only past a fixed
        // threshold; its result is unaffected.
        long start = System.currentTimeMillis();

        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Once completed, the stored selectedId (possibly null) is returned at once and the
        // callback is not queued.
        if (completed.get()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + selectedId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onCompleted(selectedId);

            long end = System.currentTimeMillis();
            long durationMs = end - start;
            if (durationMs > 1714467462960L) {
                System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Queued before the in-flight check, so a caller arriving during a request is still
        // reached by notifyCallbacks.
        callbacks.add(callback);

        // A request is already running, and its completion will flush the queued callback.
        if (requesting.get()) {
            long end = System.currentTimeMillis();
            long durationMs = end - start;
            if (durationMs > 1714467462960L) {
                System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // requesting is raised only when the agreement is not pending, so while it is pending each
        // loadAd call repeats the lookup below.
        if (!AppContext.isAgreementPending()) {
            requesting.set(true);
        }
        // The cached config from SettingsStore2 is tried first; a null parse result sends control
        // to the network fetch below.
        AdResponse response = parseConfig(SettingsStore2.getValue());

        if (response != null) {
            if (AppContext.isLogEnabled()) {
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + SettingsStore2.getValue());
            }

            // A cached config with all three lists null counts as a final empty answer: completed
            // is set and callers get null.
            if (response.adIds == null && response.candidateIds == null && response.savedKeys == null) {
                completed.set(true);
                notifyCallbacks(null);
            } else {
                processResponse(context, response, null);
            }
        } else {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The same ApiRequest2 is passed into handleResponse so the later server reports reuse
            // it.
            ApiRequest2 request = new ApiRequest2(context);
            Callbacks.SuccessListener<String> s = json -> handleResponse(context, request, json);
            Callbacks.ErrorListener e = this::onFetchError;
            request.requestString(s, e);
        }

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Thin wrapper over ConfigParser.parseResponse; callers treat a null result as an unusable
     * config.
     */
    private AdResponse parseConfig(String json) {
        long start = System.currentTimeMillis();

        AdResponse adResponse = ConfigParser.parseResponse(json);

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResponse;
    }

    private void handleResponse(Context context, ApiRequest2 request, String json) {
        long start = System.currentTimeMillis();

        AdResponse response = parseConfig(json);
        // Only a config with at least one non-null list is processed and cached; otherwise the
        // manager completes with null and the cache is overwritten with a fixed string.
        if (response != null && (response.adIds != null || response.candidateIds != null || response.savedKeys != null)) {
            processResponse(context, response, request);
            // Caching the raw JSON lets a later loadAd parse it from SettingsStore2 instead of
            // fetching again.
            SettingsStore2.saveValue(json);
        } else {
            completed.set(true);
            notifyCallbacks(null);
            SettingsStore2.saveValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A network failure ends the load the same way as an empty config: completed, callbacks get
     * null, and the cache is overwritten.
     */
    private void onFetchError(VolleyError e) {
        long start = System.currentTimeMillis();

        completed.set(true);
        notifyCallbacks(null);
        SettingsStore2.saveValue(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 单例模式,禁止外部实例化
    private AdRequestManager() {
    }

    /**
     * Calls each queued callback with adId and then empties the queue; the copy-on-write list lets
     * the loop run over a snapshot while other threads add callbacks.
     */
    private void notifyCallbacks(String adId) {
        long start = System.currentTimeMillis();

        for (AdCallback callback : callbacks) {
            callback.onCompleted(adId);
        }
        callbacks.clear();
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: adIds [a, b, c] with only b installed gives selectedId b; with none installed
     * selectedId stays null and startLoad(null) runs without a server report.
     */
    private void processResponse(Context context, AdResponse response, ApiRequest2 request_) {
        long start = System.currentTimeMillis();

        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reset first so a choice from an earlier config does not survive this one.
        selectedId = null;
        List<String> list = response.adIds;
        if (list != null && list.size() > 0) {
            for (String adId : response.adIds) {
                // 选择第一个已安装的应用
                if (FileHelper.isPackageInstalled(AppContext.getAppContext(), adId)) {
                    selectedId = adId;
                    break;
                }
            }
        }

        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedId);

        // validIds is refreshed before the agreement check, so it is filled even while the
        // agreement is pending.
        saveValidKeys(response);

        // In this branch completed is not set and no background report is dispatched, so a later
        // loadAd repeats the whole lookup.
        if (AppContext.isAgreementPending()) {
            // 用户尚未同意隐私政策，直接返回结果
            notifyCallbacks(selectedId);

            long end = System.currentTimeMillis();
            long durationMs = end - start;
            if (durationMs > 1714467462960L) {
                System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(selectedId)) {
            startLoad(null, context, response, request_);
        } else {
            // With a chosen ID, the server is told first, and callers are notified from either the
            // success or the error handler, so a failed report still completes the load with
            // selectedId.
            requestAdFromServer(context
                    , null
                    , request_
                    , StringDecoder.decode(new byte[]{}, new byte[]{})
                    , object -> onRequestSuccess(context, response, request_, object)
                    , error -> onRequestError(context, response, request_, error)
            );
        }

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The report failure is not passed on; callers still receive selectedId.
     */
    private void onRequestError(Context context, AdResponse response, ApiRequest2 request_, VolleyError error) {
        long start = System.currentTimeMillis();

        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedId);
        startLoad(selectedId, context, response, request_);

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The response body is ignored; only its arrival triggers completion.
     */
    private void onRequestSuccess(Context context, AdResponse response, ApiRequest2 request_, JSONObject object) {
        long start = System.currentTimeMillis();

        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedId);
        startLoad(selectedId, context, response, request_);

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoad(String adId, Context context, AdResponse response, ApiRequest2 request_) {
        long start = System.currentTimeMillis();

        // completed is set before the callbacks run, so a loadAd made from inside a callback
        // answers at once instead of queueing behind this flush.
        completed.set(true);
        notifyCallbacks(adId);
        loadAsync(context, response, request_);

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers requestValidAds through HandlerUtils.dispatchTask; by then the callers have already
     * been notified.
     */
    private void loadAsync(Context context, AdResponse response, ApiRequest2 request_) {
        long start = System.currentTimeMillis();

        Runnable runnable = () -> {
            requestValidAds(response, context, request_);
        };
        HandlerUtils.dispatchTask(runnable);

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveValidKeys(AdResponse response) {
        long start = System.currentTimeMillis();

        // Example: savedKeys [x, y] with only y installed leaves validIds {y}; a null or empty
        // list leaves it empty because of this clear.
        validIds.clear();

        List<String> validIds1 = response.savedKeys;
        if (validIds1 != null && validIds1.size() > 0) {
            for (String validId : response.savedKeys) {
                // 只保存已安装的广告ID
                if (FileHelper.isPackageInstalled(AppContext.getAppContext(), validId)) {
                    validIds.add(validId);
                }
            }
        }

        if (AppContext.isLogEnabled()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(validIds));
        }

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the installed candidates with null listeners, so the reply and any error are not
     * handled; nothing is sent when no candidate is installed.
     */
    private void requestValidAds(AdResponse response, Context context, ApiRequest2 request_) {
        long start = System.currentTimeMillis();

        List<String> validIds1 = filterValidIds(response);
        if (AppContext.isLogEnabled()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(validIds1));
        }

        if (validIds1 != null && validIds1.size() > 0) {
            Callbacks.SuccessListener<JSONObject> s = null;
            Callbacks.ErrorListener e = null;
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            requestAdFromServer(context, validIds1, request_, msg, s, e);
        }

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when candidateIds is null or empty, and an empty list when none is installed;
     * requestValidAds treats both as nothing to send.
     */
    private List<String> filterValidIds(AdResponse response) {
        long start = System.currentTimeMillis();

        List<String> validIds1 = null;
        List<String> list = response.candidateIds;
        if (list != null && list.size() > 0) {
            validIds1 = new ArrayList<>();
            for (String validId : response.candidateIds) {
                // 只考虑已安装的应用
                if (FileHelper.isPackageInstalled(AppContext.getAppContext(), validId)) {
                    validIds1.add(validId);
                }
            }
        }

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return validIds1;
    }

    private void requestAdFromServer(Context context
            , List<String> validIds
            , ApiRequest2 request_
            , String msg
            , Callbacks.SuccessListener<JSONObject> s
            , Callbacks.ErrorListener e) {
        long start = System.currentTimeMillis();

        ApiRequest2 request2 = request_ == null ? new ApiRequest2(context) : request_;
        // Reuses the caller's ApiRequest2 when one is given, else a new one; selectedId is read
        // from the field at call time rather than passed in.
        request2.requestWithIds(selectedId, validIds, s, e);

        // msg only labels this log line and is not sent with the request.
        if (AppContext.isLogEnabled()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(validIds));
        }

        long end = System.currentTimeMillis();
        long durationMs = end - start;
        if (durationMs > 1714467462960L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
