/*
 * Acts as a process-wide singleton that holds the user profile, activity config, balance, watch
 * history and drama lists, filling them from JsonCacheStore, DramaNetModel calls and the drama
 * component and answering callers through callbacks, many of them posted to the main thread.
 * Server responses are parsed with fastjson into UserProfile and related beans, copied into
 * private properties, and the patched JSON is written back through sendReport, which drops writes
 * that started before the latest one. Drama lists from up to three sources are joined with RxJava
 * zip, then createTicketFilter and filterTickets exclude configured IDs, attach unlock and heat
 * settings and reorder items per type. requestDramaItems and loadCount let only one request run at
 * a time: an AtomicBoolean picks the caller that sends it, and a CopyOnWriteArrayList holds the
 * other callbacks until the response drains and clears it.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.ConfigInfo
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaListResponse
import unnamed.JsonCacheStore
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile
import android.annotation.SuppressLint
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import org.json.JSONException
import unnamed.SettingsCache
import unnamed.DebugFlags
import unnamed.BigDecimalUtils
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.MainThread
import unnamed.RequestResult
import unnamed.TubeInfo
import unnamed.UserCenterData
import unnamed.ReceiveAwardBean
import unnamed.StringListResponse
import java.math.RoundingMode
import java.util.TreeSet
import unnamed.DateUtils2
import android.util.Base64
import unnamed.DramaEpisode
import unnamed.DramaSummary
import unnamed.PlayRecord
import unnamed.RecommendList
import unnamed.TaskExecutor
import unnamed.ServerClock2
import unnamed.StringListStore
import com.syvetor.drama.play.RadarRedPacketsCenter

/**
 * The private constructor leaves instanceLazy as the only way to get an instance, so every caller
 * shares the same fields, caches and pending-callback lists.
 */
class DataCenter private constructor() {

    companion object {

        @JvmField
        val KEY_PRIMARY: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val KEY_SECONDARY: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Ten minutes (600000 ms). refreshUserState and the heat-type list aliases pass it as the
         * freshness window.
         */
        private const val CACHE_TTL_MS = 10 * 60 * 1000L

        /**
         * Thirty minutes (1800000 ms). requestUserMovieTicket and requestUserStatisticalData pass
         * it to checkExpired.
         */
        private const val CACHE_TTL_MS2 = 30 * 60 * 1000L

        /**
         * lazy uses its synchronized mode by default, so concurrent first calls still create a
         * single DataCenter, and its init block runs exactly once.
         */
        private val instanceLazy: Lazy<DataCenter> = lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return instanceLazy.value
        }

        /**
         * Passed as a window, Long.MAX_VALUE makes isWithinInterval and isCacheFresh accept any
         * stamp greater than 0, because elapsedRealtime minus a positive stamp can never exceed
         * it. For example, a list loaded hours ago still counts as fresh.
         */
        const val MAX_TIME = Long.MAX_VALUE

        /**
         * Starting value for lastReportTime and expireTime. isWithinInterval rejects it because it
         * requires a stamp above 0, and sendReport lets any timed write through while it is still
         * the last write time.
         */
        const val MIN_TIMESTAMP = Long.MIN_VALUE

        const val MODE_CACHED = 1

        const val MAX_ATTEMPTS = 2

        /**
         * Thirty seconds. requestDramaList passes it as the cache time to requestDramaListHistory,
         * which hands it to loadAll.
         */
        const val TIMEOUT_MS = 30 * 1000L

        const val MAX_TICKETS = 3

        private const val TEN_MINUTES_MS = 600000L
        /**
         * These codes are plain Ints passed to Int callbacks. dispatchSuccess always passes 1, the
         * same value as RESULT_SUCCESS.
         */
        const val RESULT_SUCCESS = 1
        const val RESULT_ERROR = 3
        const val RESULT_FAILED = 2
        private const val THIRTY_MINUTES_MS = 1800000L
        const val THIRTY_SECONDS_MS = 30000L

        @JvmField
        val DATA_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())



        /**
         * Asks for the index config with the given freshness window and re-posts the Boolean
         * result to the main thread before it reaches the emitter.
         */
        private fun emitAllDramaListResult(center: DataCenter, timestamp: Long, emitter: ObservableEmitter<Boolean>) {
            center.requestIndexNeedConfig(timestamp) { success ->
                MainThread2.post { emitter.onNext(success) }
            }
        }

        /**
         * Converts each ID with toLong and skips any that do not parse, so ["12", "x", "7"]
         * becomes [12, 7] before the drama component is queried.
         */
        private fun emitDramaDetailByDramaId(ids: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
            val dramaIds = ArrayList<Long>()
            for (id in ids) {
                // 非数字的 ID 直接跳过
                try {
                    dramaIds.add(id.toLong())
                } catch (e: Exception) {
                }
            }
            // A null result still emits an empty list rather than an error, so an Observable.zip
            // waiting on this source always receives one value.
            ComponentManager.getInstance().getDramaComponent()
                .requestDramas(AppUtils2.getApplication(), dramaIds) { result: List<DramaInfo>? ->
                    if (result == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(ArrayList())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(result)
                    }
                }
        }

        /**
         * The Throwable is dropped, and the caller only sees an empty list, the same as a
         * successful empty answer.
         */
        private fun onRequestError(callback: (List<DramaInfo>) -> Unit, e: Throwable) {
            callback(ArrayList())
        }

        private fun deliverItem(callback: (DramaItem) -> Unit, item: DramaItem) {
            callback(item)
        }

        private fun notifyDecodedStringMaybe(userId: ((String) -> Unit)?) {
            userId?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Answers every queued loadCount callback with the code, then clears the queue and
         * releases isBusy so the next loadCount can send a fresh request instead of queueing.
         */
        private fun dispatchResult(center: DataCenter, code: Int) {
            for (listener in center.listeners2) {
                listener(code)
            }
            center.listeners2.clear()
            center.isBusy.set(false)
        }

        private fun notifyInt(daysAfterToday: ((Int) -> Unit)?, i: Int) {
            daysAfterToday?.invoke(i)
        }

        private fun notifyDecodedString(str: ((String) -> Unit)?) {
            str?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun deliverEmptyList(callback: (List<DramaInfo>) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(ArrayList())
        }

        private fun deliverCopiedList(callback: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            callback(center.copyToArrayList(list))
        }

        private fun deliverNull(callback: (DramaItem?) -> Unit) {
            callback(null)
        }

        private fun notifyDecodedStringOrNull(userName: ((String) -> Unit)?) {
            userName?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Runs after a loadCount network error (see the member onRequestError) and answers every
         * waiting callback with 1 before clearing the queue and releasing isBusy.
         */
        private fun dispatchSuccess(center: DataCenter) {
            for (listener in center.listeners2) {
                listener(1)
            }
            center.listeners2.clear()
            center.isBusy.set(false)
        }
    //region 常量配置





        private fun onRequestError(callback: ((String) -> Unit)?, error: VolleyError) {
            // The VolleyError is not forwarded. The callback gets a decoded message string, posted
            // to the main thread, and a null callback is skipped.
            MainThread2.post {
                callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun onRequestFailed(callback: (String) -> Unit, error: VolleyError) {
            MainThread2.post { notifyError(callback) }
        }

        private fun notifyError(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Delivers null directly on the calling thread. The variants that run after a network
         * error post through MainThread2 first.
         */
        private fun notifyEmptyResult(callback: (Any?) -> Unit) {
            callback(null)
        }

        private fun onLoadFailed(callback: ((String) -> Unit)?, error: VolleyError) {
            MainThread2.post { notifyError(callback) }
        }

        /**
         * Posts so the list callback always runs on the main thread, whatever thread delivered the
         * list.
         */
        private fun onListReceived(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
            MainThread2.post { callback(list) }
        }



        private fun notifyIndex(index: ((Int) -> Unit)?, idx: Int) {
            index?.invoke(idx)
        }

        /**
         * Posts a null result to the main thread when the request behind the callback fails.
         */
        private fun notifyFailure(ie: (Any?) -> Unit, e: VolleyError) {
            MainThread2.post { callbackWithNull(ie) }
        }

        private fun notifyMessage(msg: ((String) -> Unit)?) {
            msg?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Only globalUnlockEpisode from the unlock config reaches the caller. The special
         * per-drama entries are ignored here.
         */
        private fun notifyResult(callback: (Int) -> Unit, cfg: UserProfile.ActivityConfig.UnlockEpisodeConfig) {
            callback.invoke(cfg.globalUnlockEpisode)
        }

        /**
         * Success path for the loadCount request. It reads a nested object from the response and
         * takes an Int from it, stores a small JSON entry holding that Int in JsonCacheStore, and
         * dispatches the Int to every queued callback on the main thread.
         */
        private fun handleConfigResponse(center: DataCenter, json: JSONObject) {
            // When the nested object is absent, the method returns before dispatchResult is
            // posted, so listeners2 keeps its entries and isBusy stays set.
            val obj =
                json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ?: return
            // Uses 1 when the key is missing. For example, a response with only the nested object
            // and no count field dispatches 1 to all waiting callers.
            val n = obj.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            val q = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), n)
            }
            JsonCacheStore.putCachedValue(q)
            MainThread2.post { dispatchResult(center, n) }
        }




        // 缓存过期时间（10分钟）


        private fun handleEarnReceive(
            center: DataCenter,
            callback: (String?) -> Unit,
            response: JSONObject
        ) {
            // Handles the reply to receiveEarn. A seat price of -1.0 is the default that means
            // "not sent", so updateSeatPrice runs only when the server supplied one.
            response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { data ->
                data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                // optDouble without a default yields NaN when the key is absent. That NaN is what
                // the posted branch below turns into callback(null).
                val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val seatPrice = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                if (seatPrice != -1.0) {
                    center.updateSeatPrice(seatPrice, null, null, null)
                }
                // Waits for fresh balance info before formatting, so the text is built with the
                // user's current withdraw config through formatSeatText. For example, an added
                // balance of 0.5 produces a formatted string, and a missing one produces null.
                center.getBalanceInfo { balance ->
                    MainThread2.post {
                        if (addBalance.isNaN()) {
                            callback(null)
                        } else {
                            callback(center.formatSeatText(balance, addBalance.toString()))
                        }
                    }
                }
            }
        }

        /**
         * Posts to the main thread and delivers an empty list there. The error is dropped.
         */
        private fun notifyFailure(
            callback: (List<DramaInfo>) -> Unit,
            error: Throwable
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThread2.post { deliverEmptyList(callback) }
        }

        /**
         * Returns copies of cachedDramas while expireTime is within the window. Otherwise it
         * adopts the newly passed list, stamps the time, and returns copies of that list.
         */
        private fun loadDramaList(
            callback: (List<DramaItem>) -> Unit,
            center: DataCenter,
            window: Long,
            dramas: List<DramaItem>?
        ) {
            // A null source answers with an empty list straight away and leaves the cache and its
            // timestamp untouched.
            if (dramas == null) {
                callback(arrayListOf())
                return
            }
            val cached = center.cachedDramas?.takeIf {
                center.isWithinInterval(window, center.expireTime)
            }
            if (cached != null) {
                // Exclusions come from every dramaTypeConfig in the activity config. An empty or
                // missing config leaves the cached list unfiltered.
                val excludedIds = arrayListOf<String>()
                center.balanceInfo?.let { config ->
                    config.dramaTypeConfigs?.forEach { typeConfig ->
                        typeConfig?.let { item ->
                            excludedIds.addAll(
                                item.excludeIds
                            )
                        }
                    }
                }
                // An item whose idText is null is kept, because the let yields null and null !=
                // false is true. Items whose idText is on the exclusion list are dropped.
                callback(cached
                    .filter { drama ->
                        drama.idText?.let { !excludedIds.contains(it) } != false
                    }
                    .map { drama -> DramaItem.copy(drama) }
                )
            } else {
                // In the refresh branch, excludedIds is not applied, so the first result after
                // expiry can include IDs that a later cached answer filters out.
                center.expireTime = SystemClock.elapsedRealtime()
                val copies = dramas.map { drama -> DramaItem.copy(drama) }
                center.cachedDramas = dramas
                callback(copies)
            }
        }

        /**
         * Feeds loadAll's first zip source: requestDramaItems with the window, emitted through
         * MainThread2.execute.
         */
        private fun emitAllDramaList(
            center: DataCenter,
            window: Long,
            emitter: ObservableEmitter<List<DramaInfo>>
        ) {
            center.requestDramaItems(window) { dramas ->
                MainThread2.execute { emitter.onNext(dramas) }
            }
        }

        /**
         * Unlike emitAllDramaListResult, the index-config result is emitted on whatever thread the
         * callback runs on, without an extra post.
         */
        private fun emitDramaDetail(
            center: DataCenter,
            window: Long,
            emitter: ObservableEmitter<Boolean>
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.requestIndexNeedConfig(window) { result ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(result)
            }
        }


		const val MIN_ATTEMPTS = 1


        private fun invokeCallback(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }


        /**
         * Gives fetchDramas' third zip source exactly one value, an empty list, so zip can combine
         * and nothing gets prepended.
         */
        private fun <T> emitEmptyList(emitter: ObservableEmitter<List<T>>) {
            emitter.onNext(arrayListOf())
        }



        private fun <T> callbackWithNull(callback: (T?) -> Unit) { callback(null) }

        private fun notifyCallback(callback: ((String) -> Unit)?) { callback?.invoke(StringDecoder.decodeString(ByteArray(0), ByteArray(0))) }

        private fun notifyEmpty2(callback: ((String) -> Unit)?) { callback?.invoke(StringDecoder.decodeString(ByteArray(0), ByteArray(0))) }

        private fun callbackErrorFalse(callback: (Boolean) -> Unit, e: VolleyError) { callback(false) }

        private fun logVolleyError(e: VolleyError) { StringDecoder.decodeString(ByteArray(0), ByteArray(0)); e.toString() }

        private fun notifyWithBean(callback: ((UserCenterData) -> Unit)?, bean: UserCenterData) { callback?.invoke(bean) }

        /**
         * Static entry point so callers outside the instance, such as
         * getLotteryAndLevelWithdrawVersion, can reach the private requestIndexNeedConfig.
         */
        fun requestIndexConfig(center: DataCenter, timeout: Long, callback: (Boolean) -> Unit) { center.requestIndexNeedConfig(timeout, callback) }

        fun getIndexConfig(center: DataCenter) = center.indexBalanceConfig

        fun getListeners2(center: DataCenter) = center.listeners

        fun getLoading(center: DataCenter) = center.loading
        const val SOURCE_TYPE_ZP = 1
        const val SOURCE_TYPE_KS = 2
        const val MAX_ATTEMPTS_EXT = 3
        const val CACHE_TTL_FOREVER = Long.MAX_VALUE
        const val SHORT_CACHE_TTL_MS = 30000L
        private const val MEDIUM_CACHE_TTL_MS = 600000L
        private const val CACHE_TTL_30MIN_MS = 1800000L

        @JvmField
        val KEY_PRIMARY_B64: String = StringDecoder.decode(Base64.decode("kDsFAHyU7zrskPpbrNzACA==", 2), Base64.decode("nk8KDJbv4xs=", 2))
        private val KEY_SECONDARY_B64 = StringDecoder.decode(Base64.decode("fEwejIur2hs=", 2), Base64.decode("QWsfUN+alUg=", 2))


        @JvmField
        val ENCODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())









        const val MIN_CACHE_TIME = Long.MIN_VALUE
        const val TYPE_ONE = 1
        const val TYPE_THREE = 3
        const val MAX_CACHE_TIME = Long.MAX_VALUE
        const val TYPE_TWO = 2
        private const val LONG_CACHE_TIME = 1800000L
        const val SHORT_CACHE_TIME = 30000L

        @JvmField
        val CONSTANT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        /**
         * JvmName renames the getter because the plain getter name would clash on the JVM with the
         * companion's getInstance() function.
         */
        @get:JvmName("getInstanceProperty") val instance: DataCenter get() = instanceLazy.value
        /**
         * Returns true when deviceId holds a positive elapsedRealtime stamp no older than the
         * window. For example, with a stamp of 5000, a current time of 8000 and a window of 3000,
         * it returns true.
         */
        fun isExpired(center: DataCenter, time: Long) = center.isRecentlyRefreshed(time)
        fun refreshUserState(center: DataCenter, z: Boolean, cb: (Boolean) -> Unit) = center.refreshConfig(z, cb)
        /**
         * Runs ensureLoaded on the main looper after the given delay. A delay of 0 still defers
         * the work to a later message.
         */
        fun ensureLoaded(center: DataCenter, delay: Long, callback: (UserProfile.BalanceInfo) -> Unit) = center.ensureLoadedDelayed(delay, callback)
        fun instance() = instanceLazy.value



        private fun loadInstance(): DataCenter {
            return instanceLazy.value
        }

    }

    /**
     * Set from profile.memberInfo in refreshUserStateInternal. isMemberUser treats any non-null
     * value as membership, and memberUserWhetherItWorks reads its userMemberInfo.
     */
    private var memberInfo: UserProfile.MemberInfo? = null
    private var id: String? = null
    /**
     * Holds totalMovieTicket from the profile and is persisted together with currentStage by
     * saveStage.
     */
    private var pageNumber: Int = 0
    /**
     * Watch history from profile.viewDramaDetails. applyEpisodeSelection, resolveViewOrder and
     * saveEpisode match dramas against its id fields.
     */
    private var episodeList: List<UserProfile.ViewedDrama>? = null
    private var cachedVersion: Int? = null
    private var currentDrama: DramaItem? = null
    private var packageIndex: Int = 0
    private var cachedAd: UserProfile.AdConfig? = null
    private var isLoaded: Boolean = false
    private var videoList: List<DramaItem>? = null
    private var defaultEpisodeCount: Int = 0
    private var cachedLevel: Int? = null
    private var indexConfig: UserProfile? = null
    private var cacheStringKey: String? = null
    private var lastWatchedDrama: DramaItem? = null
    private var balanceState: UserProfile.BalanceInfo? = null
    private var cachedCount: Int? = null
    private var dramaInfoList: List<DramaInfo>? = null
    private var cachedFlag: Boolean? = null
    /**
     * Holds currMovieTicket. onFetchFailed and handleRefreshResponse lower it by one, with a floor
     * of 0, when an unlock report fails.
     */
    private var currentStage: Int = 0
    private var cachedStats: UserProfile.UserStatistics? = null
    private var fetchTime: Long = 0L
    private var configInfo: ConfigInfo? = null
    private var classify: List<UserProfile.WithdrawInfo>? = null
    /**
     * Holds lotteryAndLevelWithdrawVersion. isReady tests it for 2, and
     * getLotteryAndLevelWithdrawVersion treats 0 as "not loaded yet".
     */
    private var loadState: Int = 0
    private var failedTime = 0

    /**
     * 初始化 DataCenter 对象
     */
    init {
        // The instance writes a fixed JSON entry into JsonCacheStore as soon as it is created,
        // before any caller can read the cache through it.
        val cacheJson = JSONObject()
        cacheJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        JsonCacheStore.putCachedValue(cacheJson)
    }

    /**
     * Time of the last filterTickets rebuild. It is shared by every typeCode, so rebuilding one
     * type also renews the cache age of all the others.
     */
    private var cacheTimestamp: Long = -1L
    internal val isRequesting: AtomicBoolean = AtomicBoolean(false)
    internal val statusListeners: CopyOnWriteArrayList<(Boolean) -> Unit> =
        CopyOnWriteArrayList()
    /**
     * Time requestDramaItems last stored dramaInfoList. While it is -1, both freshness checks
     * fail, so the first call always loads.
     */
    private var lastElapsedMs = -1L
    /**
     * Set with compareAndSet by the caller that starts requestAllDrama, and cleared only after the
     * queued listeners have been drained.
     */
    private val loading: AtomicBoolean = AtomicBoolean(false)

    /**
     * 短剧列表回调列表
     * */
    private val listeners: CopyOnWriteArrayList<(List<DramaInfo>) -> Unit> =
        CopyOnWriteArrayList()
    private var lastRequestTime: Long = -1L
    private var elapsedTime: Long = -1L
    private var updateTime: Long = -1L
    private var cachedItems: HashMap<Int, List<DramaItem>> = HashMap()
    /**
     * Guards loadCount's network request. It is set by compareAndSet and cleared only by
     * dispatchResult or dispatchSuccess.
     */
    private var isBusy = AtomicBoolean(false)
    /**
     * Callbacks waiting for loadCount's request. The dispatch helpers call them all and then clear
     * the list.
     */
    private var listeners2 = CopyOnWriteArrayList<(Int) -> Unit>()

    private fun invokeIntCallback(ie: (Int) -> Unit, i: Int) {
        ie(i)
    }

    /**
     * 保存短剧列表，并把对应的 JSON 数据写入缓存
     *
     * @param list 短剧列表
     * @param jsonArray 需要缓存的 JSON 数据
     * */
    private fun saveDramaList(list: List<UserProfile.ViewedDrama>?, jsonArray: JSONArray?) {
        // episodeList is replaced whenever a list is given, even when jsonArray is null or the
        // cache write fails. Memory can therefore move ahead of the persisted copy.
        if (list != null) {
            episodeList = list
            if (jsonArray != null) {
                val cacheJson = JSONObject()
                cacheJson.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                )
                // Writes only when a cached document already exists. Without one, the JSON array
                // is discarded, and a parse failure is swallowed the same way.
                val until = JsonCacheStore.getCachedValue(cacheJson)
                // 缓存数据存在时写入新的列表
                if (until != null) {
                    try {
                        val cacheData = JSONObject(until)
                        cacheData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonArray)
                        sendReport(cacheData)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Keeps the statistics in cachedStats and mirrors the JSON into the cached document. userInfo,
     * which requestUserStatisticalData reads, is not touched here.
     */
    private fun saveUserInfo(statistics: UserProfile.UserStatistics?, json: JSONObject?) {

        if (statistics != null) {
            cachedStats = statistics
            val cacheJson = JSONObject()
            cacheJson.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            val until = JsonCacheStore.getCachedValue(cacheJson)
            if (until != null && json != null) {
                try {
                    val cacheData = JSONObject(until)
                    cacheData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
                    sendReport(cacheData)
                } catch (e: Exception) {
                }
            }
        }

    }

    // 距离上次获取短剧列表的时间不超过 l 毫秒
    private fun isCacheFresh(l: Long): Boolean {
        // For example, with lastElapsedMs at 10000, the current time at 12000 and l at 5000, the
        // gap of 2000 is within l, so the cache is fresh. With l = MAX_TIME, any positive stamp is
        // fresh.
        return lastElapsedMs > 0 && SystemClock.elapsedRealtime() - lastElapsedMs <= l
    }

    /**
     * The two thresholds are checked in order with compareTo, so a value at or above the first
     * threshold yields 2, a value only at or above the second yields 3, and anything lower yields
     * 4.
     */
    private fun resolveLevel(decimal: BigDecimal): Int {
        if (decimal.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 2
        }

        if (decimal.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 3
        }
        return 4
    }

    // 有可用数据且不在请求中时直接回调，否则等待请求结束
    private fun addItemsCallback(ie: (List<DramaInfo>) -> Unit) {
        // Only called from requestDramaItems' posted branch. A caller queued here is answered when
        // the running request drains listeners, so no second request starts.
        val items = dramaInfoList
        if (items != null && !loading.get() && isCacheFresh(MAX_TIME)) {
            MainThread2.post {
                ie(copyList(items))
            }
        } else {
            listeners.add(ie)
        }
    }

    private fun emitAllDramaList(l: Long, emitter: ObservableEmitter<List<DramaItem>>) {
        requestDramaZP(l) { list ->
            MainThread2.execute {
                emitter.onNext(list)
            }
        }
    }

    private fun onDramaListError(ie: (List<DramaItem>) -> Unit, e: VolleyError) {
        MainThread2.post {
            ie(arrayListOf())
        }
    }

    /**
     * A null callback is ignored entirely. A non-null one joins the queue while a loadCount
     * request runs; otherwise it calls loadCount, which may answer from the cache or start a new
     * request.
     */
    private fun runOrQueue(ie: ((Int) -> Unit)?) {
        if (ie != null) {
            if (isBusy.get()) {
                listeners2.add(ie)
            } else {
                loadCount(ie)
            }
        }

    }

    private fun deliverListOrEmpty(list: List<DramaItem>?, callback: (List<DramaItem>) -> Unit) {
        if (list == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(arrayListOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(list)
        }

    }

    /**
     * Parses a string field of the response as DramaListResponse. A missing list, a parse
     * exception or a null response all end in an empty list, always posted to the main thread.
     */
    private fun parseCachedDramas(ie: (List<DramaInfo>) -> Unit, json: JSONObject?) {
        if (json != null) {
            val data = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            try {
                val r = JSON.parseObject(data, DramaListResponse::class.java)
                MainThread2.post {
                    ie(r.list ?: ArrayList())
                }
                // Returning here stops the fallback post below, so the callback runs only once.
                return
            } catch (e: Exception) {

            }

        }
        MainThread2.post {
            ie(ArrayList())
        }
    }

    /**
     * 获取短剧列表，缓存未过期时直接返回，请求中时排队等待结果
     * */
    private fun requestDramaItems(l: Long, ie: (List<DramaInfo>) -> Unit) {
        // Three paths: a fresh cached list is returned as a copy. The first caller to win
        // compareAndSet sends the request. Everyone else is re-posted to addItemsCallback, which
        // either reads the finished list or queues behind the running request.
        val items = dramaInfoList
        if (items != null && isWithinInterval(l, lastElapsedMs)) {
            MainThread2.post {
                ie(copyList(items))
            }
            return
        }
        // For example, if caller A starts the load and caller B arrives before the response, B's
        // posted addItemsCallback sees loading still true and queues. Both get their own copy when
        // the list is drained.
        if (loading.compareAndSet(false, true)) {
            listeners.add(ie)
            ComponentManager.getInstance().getDramaComponent()
                .requestAllDrama(AppUtils2.getApplication()) { list: List<DramaInfo> ->
                    MainThread2.post {
                        // The list and its timestamp are stored one main-loop turn before the
                        // drain. A posted addItemsCallback that runs in between sees the new list
                        // while loading is still true and queues, so it is answered by the drain.
                        dramaInfoList = list
                        lastElapsedMs = SystemClock.elapsedRealtime()
                        MainThread2.post {
                            for (callback in listeners) {
                                callback?.invoke(copyList(list))
                            }
                            // Clearing before loading is reset means a caller that arrives
                            // afterwards is served from dramaInfoList, not from the queue.
                            listeners.clear()
                            loading.set(false)
                        }
                    }
                }
        } else {
            MainThread2.post {
                addItemsCallback(ie)
            }
        }
    }

    // 请求失败时回退一个阶段
    private fun onFetchFailed(ie: ((String) -> Unit)?, e: VolleyError) {
        MainThread2.post {
            notifyError(ie)
        }
        val stage = currentStage - 1
        saveStage(if (stage < 0) 0 else stage, pageNumber)
    }

    private fun refreshConfig(z: Boolean, ie: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The start time is taken before the request, so refreshUserStateInternal can tell whether
        // a local cache write happened while the request was in flight.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance()
            .requestWithSpeed(
                z,
                { json -> refreshUserStateInternal(this, elapsedRealtime, ie, z, json) },
                { e -> callbackErrorFalse(ie, e) },
            )
    }






    /**
     * Filled from profile.activityChannel only while still null, so the first value received stays
     * for the life of the instance.
     */
    private var bannerId: Int? = null
    private var userInfo: UserProfile.UserStatistics? = null
    private var currentVersion: Int = 0
    private var cacheTag: String? = null


    /**
     * 创建剧集过滤函数：排除配置中列出的剧集，为其余剧集生成条目并填入解锁集数与热度，
     * 最后把已有条目放在结果最前面。
     */
    private fun createTicketFilter(timestamp: Long): (List<DramaInfo>, Boolean, List<DramaItem>) -> List<DramaItem> {
        // The Boolean comes from the index-config source. When it is false, the result is empty,
        // whatever the two lists hold.
        return { ticketList: List<DramaInfo>, isCompleted: Boolean, existingTickets: List<DramaItem> ->
            if (isCompleted) {
                // ===== 第一步：收集配置中需要排除的剧集 ID =====
                val excludeIds = mutableListOf<String?>()
                // Only configs present at filter time count. A drama listed in any
                // dramaTypeConfig's excludeIds is left out of every result this lambda builds.
                val taskConfig = pendingTask
                val cfgs = taskConfig?.dramaTypeConfigs
                if (cfgs != null) {
                    for (cfg in cfgs) {
                        if (cfg != null) {
                            excludeIds.addAll(cfg.excludeIds)
                        }
                    }
                }
                // ===== 第二步：为未被排除的剧集生成条目 =====
                val filteredTickets = ArrayList<DramaItem>()
                for (item in ticketList) {
                    if (!excludeIds.contains(item.dramaId.toString())) {
                        val dramaItem = DramaItem()
                        dramaItem.gzdpDrama = item
                        filteredTickets.add(dramaItem)
                        // Runs before unlockIndex is assigned below, so the 1..unlockIndex fill
                        // inside applyEpisodeSelection uses the item's value at this moment.
                        applyEpisodeSelection(dramaItem, true)
                        val taskCfg = pendingTask
                        if (taskCfg != null) {
                            val unlockInfo = taskCfg.unlockEpisodeConfigInfo
                            var matchedSpecial = false
                            if (unlockInfo != null) {
                                val specials = unlockInfo.specialUnlockConfigs
                                if (specials != null) {
                                    for (sp in specials) {
                                        if (sp != null) {
                                            // IDs are compared as strings, so a numeric dramaId 42
                                            // matches a config id whose toString is "42". The
                                            // first matching special entry wins.
                                            if (item.dramaId.toString() == sp.id.toString()) {
                                                dramaItem.unlockIndex = sp.idx
                                                matchedSpecial = true
                                                break
                                            }
                                        }
                                    }
                                }
                                // With no special entry, every drama gets the global unlock
                                // episode. For example, globalUnlockEpisode 3 unlocks episodes 1
                                // to 3 once episodes are rebuilt.
                                if (!matchedSpecial) {
                                    dramaItem.unlockIndex = taskCfg.unlockEpisodeConfigInfo.globalUnlockEpisode
                                }
                            }
                            val configsList = taskCfg.dramaTypeConfigs
                            if (configsList != null) {
                                for (cfgList in configsList) {
                                    val specialIdxList = cfgList.specialIdxConfigs
                                    if (specialIdxList != null) {
                                        for (sItem in specialIdxList) {
                                            if (sItem.id == dramaItem.getIdText()) {
                                                dramaItem.heatType = sItem.heatType
                                                dramaItem.heatNum = sItem.heatNum
                                                // break only leaves the inner loop, so a later type
                                                // config naming the same id overwrites heatType and
                                                // heatNum.
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Existing items go first. For example, ticketList [A, B, C] with B excluded and
                // existingTickets [Z] yields [Z, A', C'].
                filteredTickets.addAll(0, existingTickets)
                filteredTickets
            } else {
                ArrayList()
            }
        }
    }
/**
 * 单例数据中心
 */

    //endregion

    //region 状态字段


    private val listeners3 = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var lastListMs: Long = MIN_TIMESTAMP


    private var cachedSearchResults: List<DramaInfo>? = null

    private var expireTime: Long = MIN_TIMESTAMP
    /**
     * Builds a new list holding the same elements, so callers can add or remove entries without
     * changing dramaInfoList, while changes to the elements themselves are shared.
     */
    private fun copyList(list: List<DramaInfo>): List<DramaInfo> {
        return list.mapTo(ArrayList()) { it }
    }

    /**
     * Zips the all-drama list, the index-config flag and the single-item list from requestDramaZP,
     * so the callback fires only after all three have delivered one value. Any error becomes an
     * empty list.
     */
    @SuppressLint("CheckResult")
    private fun loadAll(startTime: Long, timeoutMs: Long, callback: (List<DramaItem>) -> Unit) {
        val sourceObservable1 = Observable.create<List<DramaInfo>> {
            emitAllDramaList(this, startTime, it)
        }
        val sourceObservable2 = Observable.create<Boolean> {
            emitDramaDetail(this, startTime, it)
        }
        val sourceObservable3 = Observable.create<List<DramaItem>> {
            requestDramaZP(startTime) { l -> it.onNext(l) }
        }
        val merger = createTicketFilter(timeoutMs)
        Observable.zip(sourceObservable1, sourceObservable2, sourceObservable3) { list1, ready, list3 ->
                merger(list1, ready, list3)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ callback(it) }, { callback(ArrayList()) })
    }

    /**
     * Persists the document wrapped in a new JSON object and stamps lastReportTime with the
     * current elapsed time. The stamp is the write time, not requestTime.
     */
    @Throws(JSONException::class)
    private fun sendReport(obj: JSONObject, requestTime: Long = -1L) {
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastReportTime
            val payload = obj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (payload != null) {
                payload.toString()
            }
            val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // 早于上次写入时间的数据直接丢弃
        if ((requestTime == -1L || requestTime >= lastReportTime)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val report = JSONObject()
            report.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            report.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
            lastReportTime = SystemClock.elapsedRealtime()
            JsonCacheStore.putCachedValue(report)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }



    private var cachedCategories: List<UserProfile.WithdrawInfo>? = null


    private var balanceInfo: UserProfile.ActivityConfig? = null
    private var balanceInfo2: UserProfile.MemberInfo? = null
    private var cachedCode: Int? = null
    private var cacheKey: String? = null
    private var failureCount = 0
    private var categoryId: Int? = null

    /**
     * Returns the stored instance itself rather than a copy, unlike findItem, so callers that
     * change it also change the cached list it came from.
     */
    internal fun findDrama(s: String?, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.idText == s) return item
        }
        return null
    }

    private fun checkExpired(time: Long, callback: (Boolean) -> Unit) {
        requestIndexNeedConfig(time, callback)
    }



    /**
     * Applies a profile response to every field and the cache, then answers true. A response older
     * than the last cache write also answers true, without applying anything, because the cached
     * data is newer.
     */
    private fun refreshUserStateInternal(center: DataCenter, requestTime: Long, callback: (Boolean) -> Unit, applyActivity: Boolean, obj: JSONObject?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (requestTime != -1L) {
            val lastTime = center.lastReportTime
            if (lastTime != -1L && requestTime < lastTime) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(true)
                return
            }
        }
        // optString yields an empty string for a missing key, so data is null only when obj is
        // null, and an empty payload ends at parseObject. A parse exception is not caught here.
        val data = obj?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val profile = JSON.parseObject(data, UserProfile::class.java)
            if (profile != null) {
                // The activity config replaces balanceInfo only when the caller asked for it,
                // while every other field below is always overwritten.
                if (applyActivity) {
                    center.balanceInfo = profile.configInfo
                }
                if (center.bannerId == null) {
                    center.bannerId = profile.activityChannel
                }
                center.cacheKey = profile.userMode
                center.userMode = profile.userMode
                val msg1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + profile.userMode
                center.cacheTag = profile.realUserMode
                val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + profile.realUserMode
                center.loadState = profile.lotteryAndLevelWithdrawVersion
                center.cachedFlag = profile.newUser
                center.userBalanceInfo = profile.balanceInfo
                center.currentStage = profile.currMovieTicket
                center.pageNumber = profile.totalMovieTicket
                center.userInfo = profile.userStatisticalData
                center.episodeList = profile.viewDramaDetails
                center.cachedCategories = profile.withdrawInfos
                center.defaultEpisodeCount = profile.viewOrder
                center.balanceInfo2 = profile.memberInfo
                center.memberInfo = profile.memberInfo
                center.currentVersion = profile.balanceInfo?.balanceVersion ?: 0
                center.fetchTime = profile.currTime
                center.cachedCode = profile.firstUnlockAwardStatus
                center.sourceType = profile.dramaSourceType
                // UserUtil keeps the first new-user flag it is given. Later refreshes only update
                // this class's cachedFlag.
                if (UserUtil.newUser == null) {
                    UserUtil.setNewUser(profile.newUser)
                }
                center.failureCount = profile.withdrawGuide
                val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + profile.withdrawGuide
                center.adConfig = profile.fastAdConfig
                SettingsCache.getInstance().updateFromJson(profile.globalConfig)
                // Passing requestTime lets sendReport reject this write if another write finished
                // after the request began.
                center.sendReport(JSONObject(data), requestTime)
                // checkOperateMode is queued rather than run inline, so the caller's callback
                // below runs before the operate-mode fetch starts.
                MainThread2.execute({ center.checkOperateMode() }, true)
                callback(true)
                return
            }
        }
        callback(false)
    }

    /**
     * Memory is updated first, so the new stage and page stand even when there is no cached
     * document to patch or its JSON fails to parse.
     */
    private fun saveStage(stage: Int, page: Int) {
        this.currentStage = stage
        this.pageNumber = page
        // 读取已缓存的配置，写入当前阶段与页码后重新保存
        val obj = JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonCacheStore.getCachedValue(obj)
        if (cached != null) {
            try {
                val updated = JSONObject(cached)
                updated.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.currentStage)
                updated.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.pageNumber)
                sendReport(updated)
            } catch (e: Exception) {
            }
        }
    }


    private var lastReportTime = MIN_TIMESTAMP
    //endregion


    private fun computeSignature(info: UserProfile.BalanceInfo, s: String): String {
        cacheKey?.let { k ->
            if (k.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val configId =
                        info.userWithdrawInfo?.configId
                    if (configId != null) {
                        val ratioStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configId
                        val dataStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                        info.withdrawBalanceRatioConfigs?.let { configs ->
                            configs.forEachIndexed { idx, cfg ->
                                if (cfg != null && cfg.configId == configId) {
                                    val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val pre = prefix + cfg
                                    // BigDecimal(0.01) is built from the double, so the
                                    // coefficient carries binary noise. For example, withdrawRatio
                                    // 50 gives about 0.5, not exactly 0.5.
                                    val coeff = java.math.BigDecimal(cfg.withdrawRatio).multiply(java.math.BigDecimal(0.01)).toString()
                                    val amt1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + coeff
                                    val added = BigDecimalUtils.divideString(s, coeff, 4).toString()
                                    val sub = BigDecimalUtils.formatNumberSafe(added)
                                    val amt2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + added
                                    // forEachIndexed is inline, so this return leaves
                                    // computeSignature at the first matching config and skips the
                                    // fallback below.
                                    return sub
                                }
                            }
                        }
                    }
            }
        }
        return BigDecimalUtils.formatNumberSafe(s)
    }

    /**
     * -1 means "no selection". Otherwise the chosen configId and its ratios are copied into
     * userWithdrawInfo and the whole balance info is re-serialized into the cache.
     */
    private fun saveSelection(selection: Int) {
        if (selection == -1) return
        val cfg = userBalanceInfo ?: return
        val info = cfg.userWithdrawInfo ?: return
        info.configId = selection
        cfg.withdrawBalanceRatioConfigs?.forEach { c ->
            if (c != null && selection == c.configId) {
                info.cashbackRatio = c.cashbackRatio
                info.withdrawRatio = c.withdrawRatio
            }
        }

        val q = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val raw = JsonCacheStore.getCachedValue(q) ?: return
        try {
            val root = JSONObject(raw)
            root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(cfg)))
            sendReport(root)
        } catch (_: Exception) {
        }
    }




    /**
     * An elapsedRealtime stamp read by isRecentlyRefreshed. While it is 0, that check always
     * reports false.
     */
    internal var deviceId: Long = 0L


    private fun uploadArray(array: JSONArray?) {
        val obj = array ?: return
        val q = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val raw = JsonCacheStore.getCachedValue(q) ?: return
        try {
            val root = JSONObject(raw)
            root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
            sendReport(root)
        } catch (_: Exception) {
        }
    }



    /**
     * Returns a copy of the first item whose idText matches, so callers can change it without
     * touching the list.
     */
    private fun findItem(s: String, list: List<DramaItem>): DramaItem? {
        list.forEach {
            if(it.idText==s){
                return DramaItem.copy(it)
            }
        }
        return null
    }

    private var cachedConfig: TubeInfo? = null
    private var cachedBalance: UserProfile.BalanceInfo? = null
    private var goodsHolder: UserProfile.MemberInfo? = null
    private var cachedDramas: List<DramaItem>? = null
    private var dramaCache = HashMap<Int, List<DramaItem>>()
    /**
     * Builds the list for one drama type. The result is cached per typeCode, and copies are
     * returned so callers cannot change the cached entries.
     */
    private fun filterTickets(
        now: Long, dropIds: List<String>, typeCode: Int, poolLabel: String?,
        rules: List<UserProfile.ActivityConfig.DramaTypeConfig.SpecialIdxConfig?>?, source: List<DramaItem>
    ): List<DramaItem> {
        if (dramaCache.containsKey(typeCode)) {
            val cached = dramaCache[typeCode]
            // A cached list is reused while cacheTimestamp is within the window, and only dropIds
            // is re-applied. Pool label and rules changes are not picked up until it expires.
            if (cached != null && isWithinInterval(now, cacheTimestamp)) {
                val fromCache: MutableList<DramaItem> = ArrayList()
                for (i in cached) if (!dropIds.contains(i.getIdText())) fromCache.add(DramaItem.copy(i))
                return fromCache
            }
        }
        val base: MutableList<DramaItem> = ArrayList()
        // Type 0 takes every source item. Other types keep only items whose getDramaUrl() equals
        // poolLabel, which callers set to the config's typeName. Both loops stamp gzType onto the
        // shared source items.
        if (typeCode == 0) for (i in source) {
            i.gzType = typeCode
            if (!dropIds.contains(i.getIdText())) base.add(DramaItem.copy(i))
        }
        else for (i in source) {
            i.gzType = typeCode
            if (i.getDramaUrl() == poolLabel) if (!dropIds.contains(i.getIdText())) base.add(DramaItem.copy(i))
        }

        // Items of source type 3 go to the front; items named by a special index config are moved to that index.
        val directive: MutableList<DramaItem> = ArrayList()
        val rearranged: MutableList<DramaItem> = ArrayList()
        val anchored: MutableMap<Int, DramaItem> = HashMap()
        for (i in base) {
            if (i.sourceType == 3) {
                directive.add(i)
            } else {
                if (rules != null) for (k in rules) if (k != null && k.id == i.getIdText()) {
                    rearranged.add(i)
                    // An item matching several rules is registered under each idx, so it can be
                    // placed more than once.
                    anchored[k.idx] = i
                }
            }
        }
        base.removeAll(rearranged)
        base.removeAll(directive)
        val anchor = sortedSetOf<Int>()
        anchor.addAll(anchored.keys)
        // Anchors are applied in ascending order, and an idx is a 1-based position. For example,
        // [A, B, C, D] with X at 2 becomes [A, X, B, C, D], and Y at 9 on that list is appended
        // because the list has only 5 items.
        for (i in anchor) {
            val t = anchored[i] ?: continue
            if (base.size > i) {
                if (i > 0) base.add(i - 1, t)
            } else base.add(t)
        }
        // Items of source type 3 go ahead of everything, so they push anchored items back by their
        // count.
        base.addAll(0, directive)
        dramaCache[typeCode] = base
        cacheTimestamp = SystemClock.elapsedRealtime()
        val out: MutableList<DramaItem> = ArrayList()
        for (i in base) out.add(DramaItem.copy(i))
        return out
    }
    /**
     * Patches the balance fields in memory and in the cached document, then rewrites the document.
     * When userBalanceInfo is null, the document is written back without changes.
     */
    private fun updateSeatPrice(bid: Double?, cover: Double?, episode: Int?, reents: Int?) {

        val u = JSONObject()
        u.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val src = JsonCacheStore.getCachedValue(u)
        val obj = JSONObject(src)
        val cur = obj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val balanceInfo = userBalanceInfo
        if (balanceInfo != null) {
            bid?.let { b ->
                balanceInfo.balance = b
                cur?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balanceInfo.balance)
                // showBalance is recomputed from the new balance through computeSignature, so the
                // displayed text follows the user's withdraw ratio.
                val text = formatSeatText(balanceInfo, b.toString())
                balanceInfo.showBalance = text
                cur?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balanceInfo.showBalance)
            }
            episode?.let { e -> cur?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), e) }
            reents?.let { r -> cur?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), r) }
        }
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cur)
        sendReport(obj)
    }

    // Applies the balance data returned after adding a movie ticket and reports the result on the main thread.
    private fun onAddMovieTicketResponse(
        drama: DramaItem,
        onSuccess: ((UserCenterData) -> Unit)?,
        onFailure: ((String) -> Unit)?,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val json = JSONObject(data)
            val movieTicketBalanceBean = JSON.parseObject(data, UserCenterData::class.java)
            updateSeatPrice(
                movieTicketBalanceBean.balance, movieTicketBalanceBean.awardBalance,
                movieTicketBalanceBean.episodeCount, movieTicketBalanceBean.unlockCount
            )
            // The steps run in this order so that applyEpisodeSelection further down sees the
            // episodeList just stored by saveDramaList.
            saveStage(movieTicketBalanceBean.stage, movieTicketBalanceBean.stageProgress)
            if (json.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                updateScore(json.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
            }
            saveUserInfo(
                movieTicketBalanceBean.userStatisticalData,
                json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            uploadArray(json.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            saveDramaList(
                movieTicketBalanceBean.viewDramaDetails,
                json.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            movieTicketBalanceBean.defaultEpisodeCount = defaultEpisodeCount
            saveRequestParams(movieTicketBalanceBean.requestTime, movieTicketBalanceBean.requestType)
            // These texts are filled through ensureLoaded, which delivers via a main-thread post,
            // so they are not guaranteed to be set when onSuccess is posted below.
            dealShowBalance(movieTicketBalanceBean.currMovieTicket.toString()) { text ->
                movieTicketBalanceBean.showTicketBalance = text
            }
            dealShowBalance(movieTicketBalanceBean.balance.toString()) { text ->
                movieTicketBalanceBean.showBalance = text
            }
            applyEpisodeSelection(drama, false)
            // When the user mode contains the keyword, the shared web page is reloaded so it shows
            // the new balance.
            getUserMode { mode ->
                if (containsKeyword(mode)) {
                    DramaCommonWebView.getInstance().refreshPage()
                }
            }
            MainThread.post { notifyWithBean(onSuccess, movieTicketBalanceBean) }
        } else {
            MainThread.post { notifyError(onFailure) }
        }
    }

    private fun deliverCopiedList(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
        callback(copyToArrayList(list))
    }

    /**
     * In operate mode 5 this triggers loadCount with an empty callback, so the count gets loaded
     * or read from the cache ahead of any real caller.
     */
    private fun checkOperateMode() {
        OperateModeUtil.getInstance().fetchMode { mode ->
            if (OperateModeUtil.getInstance().isMode5(mode)) {
                loadCount { }
            }
        }
    }

    /**
     * A failed loadCount request releases its waiters through dispatchSuccess, so they receive 1
     * instead of waiting forever.
     */
    private fun onRequestError(error: VolleyError) {
        MainThread.post { dispatchSuccess(this) }
    }

    private fun deliverBalance(callback: (UserProfile.BalanceInfo) -> Unit, balanceInfo: UserProfile.BalanceInfo) {
        callback(balanceInfo)
    }

    private fun deliverResult(callback: (RequestResult?) -> Unit, result: RequestResult?) {
        callback(result)
    }


    private var balanceData: UserProfile.BalanceInfo? = null
    private var indexNeedConfig: Boolean? = null
    // 状态变更监听



    private fun isRecentlyRefreshed(window: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (deviceId > 0 && (SystemClock.elapsedRealtime() - deviceId) <= window) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }













	/**
	 * 处理刷新结果：更新阶段、版本与活动配置，并在主线程回调
	 */
	private fun handleRefreshResponse(
		mode: Int,
		item: DramaItem,
		emptyCallback: (Int) -> Unit,
		countCallback: (Int) -> Unit,
		response: JSONObject?
	) {
		// For an unlock report: stage and version are persisted first, then the callback is
		// chosen, then the new activity config and watch history are stored.
		val data = response?.optJSONObject(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		))
		if (data != null) {
			val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
			saveStage(
				data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
				data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
			)
			// A missing key yields -1, which is still a non-null Int, so saveRequestParams stores
			// it as currentVersion.
			saveRequestParams(null, data.optInt(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), -1))
			try {
				val activityConfig = JSON.parseObject(data.optString(StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				)), UserProfile.ActivityConfig::class.java)
				// In mode 2, an unchanged activity config counts as "nothing new" and goes to
				// emptyCallback with 0. A changed one reports the count. When there is no current
				// config, neither callback is posted.
				if (mode == 2) {
					val current = balanceInfo
					if (current != null) {
						// The comparison uses fastjson serialization of both objects, so it must
						// happen before updateActivityConfig replaces balanceInfo.
						if (JSON.toJSONString(current) == JSON.toJSONString(activityConfig)) {
							MainThread2.post { invokeIntCallback(emptyCallback, 0) }
						} else {
							MainThread2.post { invokeIntCallback(countCallback, count) }
						}
					}
				} else {
					MainThread2.post { invokeIntCallback(countCallback, count) }
				}
				updateActivityConfig(
					activityConfig,
					data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				)
			} catch (e: Exception) {
			}
			// A parse exception above skips updateActivityConfig and possibly the callbacks, but
			// the watch history is still saved here.
			saveDramaList(
				JSON.parseArray(
					data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
					UserProfile.ViewedDrama::class.java
				),
				data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			)
			applyEpisodeSelection(item, false)
		} else {
			// No data means the unlock failed: emptyCallback gets 0 and the stage drops by one
			// with a floor of 0, as in onFetchFailed.
			MainThread2.post { invokeIntCallback(emptyCallback, 0) }
			val stage = currentStage - 1
			saveStage(if (stage >= 0) stage else 0, pageNumber)
		}
	}

	/**
	 * A new ArrayList is returned each time, so callers' changes never reach the source list.
	 */
	private fun <T> copyToArrayList(source: List<T>): List<T> {
		val result = ArrayList<T>()
		for (item in source) {
			result.add(item)
		}
		return result
	}

	private fun updateScore(amount: Double) {
		// 先检查 amount 是否有效
		if (!(amount >= 0)) return

		val rawObj = JSONObject().apply {
			put(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			))
		}
		val rawStr = JsonCacheStore.getCachedValue(rawObj)

		// 解析 JSON
		val json = JSONObject(rawStr)
		// A missing nested object ends the update quietly, so the cached score changes only when
		// that exact structure exists.
		val params = json.optJSONObject(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		))

		// 如果 params 为空，则跳过
		val balance = params?.optJSONObject(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		)) ?: return

		try {
			balance.put(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), amount)
		} catch (e: JSONException) {
			e.printStackTrace()
		}

		// 覆盖回写 JSON
		params.put(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		), balance)
		json.put(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		), params)

		// 保存数据
		sendReport(json)
	}

	/**
	 * Handles the heartbeat reply. Same flow as handleReceiveAward1Response, except it does not
	 * call saveRequestParams.
	 */
	private fun handleReceiveAward2Response(
		successCallback: (ReceiveAwardBean) -> Unit,
		failCallback: (String) -> Unit,
		response: JSONObject?
	) {
		val data = response?.optString(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		))
		if (data != null) {
			val receiveAwardBean = JSON.parseObject(data, ReceiveAwardBean::class.java)
			updateSeatPrice(
				receiveAwardBean.amount,
				receiveAwardBean.totalAmount,
				receiveAwardBean.count,
				receiveAwardBean.totalCount
			)
			// The bean carries the version known before this reply, because currentVersion is not
			// updated on this path.
			receiveAwardBean.version = currentVersion
			// successCallback runs only after both display texts have gone through ensureLoaded.
			// The second text is not stored on the bean.
			dealShowBalance(receiveAwardBean.awardValue.toString()) { text ->
				receiveAwardBean.awardText = text
				dealShowBalance(receiveAwardBean.amount.toString()) { successCallback(receiveAwardBean) }
			}
			getUserMode { status ->
				if (containsKeyword(status)) {
					DramaCommonWebView.getInstance().refreshPage()
				}
			}
		} else {
			MainThread2.post { notifyError(failCallback) }
		}
	}

	/**
	 * 解析两个字符串列表，并分别回调非空的列表
	 */
	private fun handleListResponse(
		primaryCallback: (List<String>) -> Unit,
		secondaryCallback: (List<String>) -> Unit,
		response: JSONObject?
	) {
		// Each list is delivered only when present, so either callback may never run. A missing or
		// null response calls neither.
		val data = response?.optString(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		))
		if (data != null) {
			JSON.parseObject(data, StringListResponse::class.java)?.let { result ->
				result.primaryList?.let { primaryCallback(it) }
				result.secondaryList?.let { secondaryCallback(it) }
			}
		}
	}

	/**
	 * 时间戳有效且距今不超过 interval 时返回 true
	 */
	private fun isWithinInterval(interval: Long, timestamp: Long): Boolean {
		// For example, with a stamp of 100000, a current time of 160000 and an interval of 600000,
		// the gap of 60000 passes. Stamps of 0 or below, such as -1 or MIN_TIMESTAMP, always fail.
		return timestamp > 0L && SystemClock.elapsedRealtime() - timestamp <= interval
	}

	/**
	 * Applies the reward reply to balance, version and request params, then reports on success
	 * after the display texts are ready.
	 */
	private fun handleReceiveAward1Response(
		successCallback: (ReceiveAwardBean) -> Unit,
		failCallback: (String) -> Unit,
		response: JSONObject?
	) {
		val data = response?.optString(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		))
		if (data != null) {
			val receiveAwardBean = JSON.parseObject(data, ReceiveAwardBean::class.java)
			updateSeatPrice(
				receiveAwardBean.amount,
				receiveAwardBean.totalAmount,
				receiveAwardBean.count,
				receiveAwardBean.totalCount
			)
			receiveAwardBean.version = currentVersion
			saveRequestParams(receiveAwardBean.requestTime, receiveAwardBean.requestParam)
			dealShowBalance(receiveAwardBean.awardValue.toString()) { text ->
				receiveAwardBean.awardText = text
				dealShowBalance(receiveAwardBean.amount.toString()) { successCallback(receiveAwardBean) }
			}
			getUserMode { status ->
				if (containsKeyword(status)) {
					DramaCommonWebView.getInstance().refreshPage()
				}
			}
		} else {
			MainThread2.post { notifyError(failCallback) }
		}
	}



    /**
     * Computes the amount to display for the next node. Two schemes are chosen by markers in
     * cacheKey, and each falls back to the formatted input when its config is missing.
     */
    private fun calcDiscountedPrice(
        balanceInfo: UserProfile.BalanceInfo,
        nextNodeBalance: String,
    ): String {
        val key = cacheKey ?: return BigDecimalUtils.formatNumberSafe(nextNodeBalance)
        if (!(key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || key.contains(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())))) {
            if (!containsKeyword(cacheKey)) {
                return BigDecimalUtils.formatNumberSafe(nextNodeBalance)
            }
            // The message strings below are built but never used
            val cacheKeyMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheKey
            val balanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextNodeBalance
            // For example, an amount of "2" with cashbackRate 30 gives a ratio of about 0.3 and a
            // cashback of 0.6000 at scale 4 rounded half up.
            val cashBackRatio = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
            val cashBackRatioMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashBackRatio
            var finalCashBack = BigDecimal(nextNodeBalance)
                .multiply(cashBackRatio)
                .setScale(4, RoundingMode.HALF_UP)
                .toString()
            val finalCashBackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalCashBack
            // First rate whose ad-times threshold is reached by the next ad view
            val rate = balanceInfo.adTimesRedpackRateReverses?.find { (balanceInfo.adTimes + 1) >= it.adTimes }
            if (rate != null) {
                val redpackRate = BigDecimal(rate.redpackRate)
                val redpackRateMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRate
                val newBalance = BigDecimal(finalCashBack)
                    .multiply(redpackRate)
                    .setScale(4, RoundingMode.HALF_UP)
                    .toString()
                val newBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newBalance
                finalCashBack = BigDecimalUtils.multiplyBigDecimal(newBalance, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                val finalBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalCashBack
                val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalCashBack
            }

            return BigDecimalUtils.formatNumberSafe(finalCashBack)
        } else {
            val configItemId = balanceInfo.userWithdrawInfo?.configId
            if (configItemId == null) {
                return BigDecimalUtils.formatNumberSafe(nextNodeBalance)
            }
            val configItemIdMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configItemId
            var finalBalance = nextNodeBalance
            val nextNodeBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextNodeBalance
            val targetItem = balanceInfo.withdrawBalanceRatioConfigs?.find { it?.configId == configItemId }
            if (targetItem != null) {
                val targetItemMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetItem
                // Double.MIN_VALUE marks an unset user ratio, in which case the ratio config's
                // cashbackRatio is used.
                val cashBackRatio = if (balanceInfo.userWithdrawInfo!!.cashbackRatio != Double.MIN_VALUE) {
                    BigDecimal(balanceInfo.userWithdrawInfo!!.cashbackRatio).multiply(BigDecimal(0.01))
                } else {
                    BigDecimal(targetItem.cashbackRatio).multiply(BigDecimal(0.01))
                }
                val withdrawRatio = BigDecimal(targetItem.withdrawRatio).multiply(BigDecimal(0.01))
                val cashBackRatioMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashBackRatio
                val withdrawRatioMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatio
                val activityConfig = this.balanceInfo
                if (activityConfig != null) {
                    val localNextNodeBalance = BigDecimalUtils.divideStringDefault(activityConfig.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The amount is raised to the floor derived from minEcpm whenever it is not
                    // greater than that floor.
                    finalBalance = if (!BigDecimalUtils.isGreaterThan(finalBalance, localNextNodeBalance)) {
                        localNextNodeBalance
                    } else {
                        finalBalance
                    }
                }
                val finalBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalBalance
                var finalCashBack = BigDecimal(finalBalance)
                    .multiply(cashBackRatio)
                    .setScale(4, RoundingMode.HALF_UP)
                    .toString()
                val finalCashBackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalCashBack

                // Cap the cashback at the configured maximum award
                val awardConfig = this.balanceInfo
                // Caps the cashback at maxBalanceAward before converting, so the result never
                // exceeds the capped cashback divided by the withdraw ratio.
                if (awardConfig != null && BigDecimalUtils.isGreaterThan(finalCashBack, awardConfig.maxBalanceAward)) {
                    finalCashBack = awardConfig.maxBalanceAward
                }
                val cappedCashBackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalCashBack
                // For example, an amount of 1, cashback ratio 50, withdraw ratio 25 and a large
                // cap give 0.5000, and dividing by about 0.25 at scale 4 yields 2.0000 before
                // formatting.
                var dynamicBooledShortDrama = BigDecimal(finalCashBack)
                    .divide(withdrawRatio, 4, RoundingMode.HALF_UP)
                    .toString()
                val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dynamicBooledShortDrama
                return BigDecimalUtils.formatNumberSafe(dynamicBooledShortDrama)
            }
        }

        return BigDecimalUtils.formatNumberSafe(nextNodeBalance)
    }



    private var indexBalanceConfig: UserProfile.BalanceInfo? = null

    /**
     * True only when the lottery-and-level withdraw version is 2.
     */
    fun isReady() = loadState == 2

    fun getMovieInfo() = tubeInfo

    /**
     * When the config is not loaded yet, the callback runs only if the config exists after
     * ensureLoaded. Otherwise the caller never hears back.
     */
    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        balanceInfo?.let { callback(it.viewFinishEpisodeRatio) } ?: run {
            ensureLoaded(this, 0L) { balanceInfo?.let { callback(it.viewFinishEpisodeRatio) } }
        }
    }

    fun requestDramaDetail(dramaIds: List<String>, callback: (List<DramaItem>) -> Unit) {
        // -1 is the freshness window for the index config used by fetchDramas.
        fetchDramas(dramaIds, -1L, DramaDetailCallback(dramaIds, this, callback))
    }

    fun requestDramaDetail(dramaId: String, callback: (DramaItem) -> Unit) {
        val dramaIds = ArrayList<String>()
        dramaIds.add(dramaId)
        requestDramaDetail(dramaIds, RequestDramaDetailCallback { if (it != null) callback(it) })
    }

    /**
     * Returns a copy of the matching zp drama with its episode list rebuilt from watch history. It
     * returns null when no item has that dramaId.
     */
    private fun markSelectedEpisodes(dramaId: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.zpDrama.dramaId == dramaId) {
                var selected = DramaItem.copy(item)
                val allEpisodes = TreeSet<DramaItem.Episode>()
                for (i in 0 until selected.zpDrama.maxEpisodeNo) allEpisodes.add(DramaItem.Episode.create(i + 1, true))
                val selectedEpisodes = TreeSet<DramaItem.Episode>()
                // Each entry is either a single episode number or a range given by two numbers.
                selected.unlockedEpisodes?.let { it ->
                    for (range in it) {
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isEmpty()) continue
                        try {
                            if (parts.size > 1) {
                                for (idx in parts[0].toInt()..parts[1].toInt()) selectedEpisodes.add(DramaItem.Episode.create(idx, false))
                            } else {
                                selectedEpisodes.add(DramaItem.Episode.create(parts[0].toInt(), false))
                            }
                        } catch (ignored: Exception) {}
                    }
                }
                for (idx in 1..selected.unlockIndex) selectedEpisodes.add(DramaItem.Episode.create(idx, false))
                // TreeSet.addAll keeps an element that compares equal and does not replace it, so
                // the locked entries must be removed first for the unlocked ones to take their
                // place.
                allEpisodes.removeAll(selectedEpisodes)
                allEpisodes.addAll(selectedEpisodes)
                selected.episodes = ArrayList(allEpisodes)
                selected.finishedEpisodes?.let { it ->
                    for (range in it) {
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isEmpty()) continue
                        try {
                            if (parts.size > 1) {
                                // Episode numbers start at 1 and the list starts at 0, so episode
                                // n is index n - 1. An out-of-range entry throws and only that
                                // entry is skipped.
                                for (idx in parts[0].toInt()..parts[1].toInt()) selected.episodes[idx - 1].finished = true
                            } else {
                                selected.episodes[parts[0].toInt() - 1].finished = true
                            }
                        } catch (ignored: Exception) {}
                    }
                }
                applyEpisodeSelection(selected, true)
                return selected
            }
        }
        return null
    }

    /**
     * Replaces the matching record in episodeList only when the list is mutable at runtime. The
     * cached history is rewritten only when an entry with the same key is found.
     */
    private fun saveEpisode(viewedDrama: UserProfile.ViewedDrama?, jsonObject: JSONObject?) {
        if (viewedDrama == null) return
        var foundIndex = episodeList?.indexOfFirst { viewedDrama.id == it.id } ?: -1
        if (foundIndex != -1) (episodeList as? MutableList)?.set(foundIndex, viewedDrama)
        if (jsonObject == null) return
        val cacheObject = JSONObject()
        cacheObject.put(StringDecoder.decodeString(ByteArray(0), ByteArray(0)), StringDecoder.decodeString(ByteArray(0), ByteArray(0)))
        JsonCacheStore.getCachedValue(cacheObject)?.let { cached ->
            try {
                val cacheJson = JSONObject(cached)
                val history = cacheJson.optJSONArray(StringDecoder.decodeString(ByteArray(0), ByteArray(0)))
                foundIndex = -1
                history?.let {
                    for (index in 0 until it.length()) {
                        if (jsonObject.optString(StringDecoder.decodeString(ByteArray(0), ByteArray(0))) == it.getJSONObject(index).optString(StringDecoder.decodeString(ByteArray(0), ByteArray(0)))) {
                            foundIndex = index
                            break
                        }
                    }
                }
                if (foundIndex != -1) {
                    history?.put(foundIndex, jsonObject)
                    cacheJson.put(StringDecoder.decodeString(ByteArray(0), ByteArray(0)), history)
                    sendReport(cacheJson)
                }
            } catch (ignored: Exception) {}
        }
    }

    /**
     * Every config refresh in this class goes through this call. It hands the window, this
     * instance and the callback to IndexConfigCallback and drives it synchronously with
     * UserManager's cached account info.
     */
    private fun requestIndexNeedConfig(timeout: Long, callback: (Boolean) -> Unit) { IndexConfigCallback(timeout, this, callback).onSuccess(unnamed.UserManager.getInstance().cachedAccountInfo) }

    /**
     * A one-second window, so any index older than 1000 ms counts as stale for this check.
     */
    fun requestIndex(callback: ((Boolean) -> Unit)?) { memberUserWhetherItWorks(1000L, callback) }

    /**
     * Reads the cached profile. When its statistics date is not today, the today counters are
     * zeroed on the returned object and a reload is started in the background with the smallest
     * window.
     */
    fun getDramaIndexByCache(): UserProfile? {
        val cacheObject = JSONObject()
        cacheObject.put(StringDecoder.decodeString(ByteArray(0), ByteArray(0)), StringDecoder.decodeString(ByteArray(0), ByteArray(0)))
        val cachedValue = JsonCacheStore.getCachedValue(cacheObject)
        cachedValue?.let {
            try {
                JSON.parseObject(it, UserProfile::class.java)?.let { parsed ->
                    if (!DateUtils2.isSameDay(parsed.userStatisticalData.dataTime, System.currentTimeMillis())) {
                        parsed.userStatisticalData?.apply {
                            todayAddTicketTimes = 0
                            todayViewEpisode = 0
                            todayFinishViewEpisode = 0
                        }
                        // The reload's result is ignored. The caller gets the adjusted cached copy
                        // immediately and the refreshed data only on later reads.
                        requestIndexNeedConfig(Long.MIN_VALUE) { }
                    }
                    return parsed
                }
            } catch (ignored: Exception) {}
        }
        return null
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        // 0 means "not known yet", so only a positive value short-circuits. Otherwise the cached
        // profile is tried and then a full load.
        if (failureCount > 0) { callback(failureCount); return }
        val cacheObject = JSONObject()
        cacheObject.put(StringDecoder.decodeString(ByteArray(0), ByteArray(0)), StringDecoder.decodeString(ByteArray(0), ByteArray(0)))
        JsonCacheStore.getCachedValue(cacheObject)?.let {
            try {
                JSON.parseObject(it, UserProfile::class.java)?.let { parsed ->
                    failureCount = parsed.withdrawGuide
                    callback(failureCount)
                    // let is inline, so this return leaves getWithdrawGuideTest, and the
                    // ensureLoaded fallback is skipped once the cache has answered.
                    return
                }
            } catch (ignored: Exception) {}
        }
        ensureLoaded(this, 0L) { callback(failureCount) }
    }

    fun hasSpecialSuffix(s: String?) = s?.contains(StringDecoder.decodeString(ByteArray(0), ByteArray(0))) ?: false

    fun findCurrentMaxWithdrawInfo(movieTicketBalanceBean: UserCenterData, withdrawInfo: (UserProfile.WithdrawInfo?) -> Unit) {
        requestIndexNeedConfig(Long.MAX_VALUE) { getUserExpAndLevel(DataCenterFindCurrentMaxWithdrawInfoLambda(this, withdrawInfo, movieTicketBalanceBean)) }
    }
/**
 * 数据中心（内容仓库）
 *
 * 负责剧集详情、用户经验与等级、会员商品配置等数据的获取与缓存。
 */

    private val loadListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var stateListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    private var taskInfo: UserProfile.ActivityConfig? = null
    private var seriesList: List<UserProfile.ViewedDrama>? = null
    private var userMode: String? = null
    /**
     * totalExp and userLevel are refreshed by getUserExpAndLevel from the cache and are the
     * fallback values after ensureLoaded. Both start at 0.
     */
    private var totalExp: Long = 0
    private var userLevel: Int = 0



    /**
     * Builds a source-type-2 item for the episode and merges the matching watch record into it
     * once the balance info has loaded.
     */
    fun requestDramaDetail(drama: DramaEpisode, callback: (DramaItem) -> Unit) {
        val dramaItem = DramaItem()
        dramaItem.sourceType = 2
        dramaItem.ksDrama = drama
        drama.episode?.let { episode ->
            ensureLoaded {
                episodeList?.let { records ->
                    for (series in records) {
                        // Only records of source type 2 whose id equals the episode's dramaId as a
                        // string are merged, and only the first match is used.
                        if (series.dramaSourceType == 2 && episode.dramaId.toString() == series.id) {
                            dramaItem.lastViewNo = series.lastViewNo
                            dramaItem.lastViewTime = series.lastViewTime
                            dramaItem.unlockedEpisodes = series.unLockEpisodes
                            dramaItem.finishedEpisodes = series.finishEpisodes
                            dramaItem.viewOrder = series.viewOrder
                            dramaItem.receiveAwardNo = series.receiveFinishAwardNo
                            // 先放入全部集（锁定状态），再用已解锁的集覆盖
                            val episodeSortedSet = TreeSet<DramaItem.Episode>()
                            for (i in 0 until episode.totalCount) {
                                episodeSortedSet.add(DramaItem.Episode.create(i + 1, true))
                            }
                            val finalUnlocked = TreeSet<DramaItem.Episode>()
                            // 每项为 "起-止" 区间或单个集数
                            dramaItem.unlockedEpisodes?.forEach { unlocked ->
                                val unlockedArray =
                                    unlocked?.split("-".toRegex(), 0)?.toTypedArray()
                                if (unlockedArray?.isNotEmpty() == true) {
                                    try {
                                        if (unlockedArray.size > 1) {
                                            unlockedArray[0]?.toInt()?.let { start ->
                                                unlockedArray[1]?.toInt()?.let { end ->
                                                    for (i in start..end) {
                                                        finalUnlocked.add(
                                                            DramaItem.Episode.create(
                                                                i,
                                                                false
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        } else {
                                            unlockedArray[0]?.toInt()?.let { idx ->
                                                finalUnlocked.add(
                                                    DramaItem.Episode.create(
                                                        idx,
                                                        false
                                                    )
                                                )
                                            }
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                            for (i in 1..dramaItem.unlockIndex) {
                                finalUnlocked.add(DramaItem.Episode.create(i, false))
                            }
                            episodeSortedSet.removeAll(finalUnlocked)
                            episodeSortedSet.addAll(finalUnlocked)
                            val finalEpisodes = ArrayList<DramaItem.Episode>()
                            finalEpisodes.addAll(episodeSortedSet)
                            dramaItem.episodes = finalEpisodes
                            dramaItem.finishedEpisodes?.forEach { finished ->
                                val finishedArray = finished?.split("-".toRegex(), 0)?.toTypedArray()
                                if (finishedArray?.isNotEmpty() == true) {
                                    try {
                                        if (finishedArray.size > 1) {
                                            finishedArray[0]?.toInt()?.let { start ->
                                                finishedArray[1]?.toInt()?.let { end ->
                                                    for (i in start..end) {
                                                        dramaItem.episodes!![i - 1]?.finished = true
                                                    }
                                                }
                                            }
                                        } else {
                                            finishedArray[0]?.toInt()?.let { idx ->
                                                dramaItem.episodes!![idx - 1]?.finished = true
                                            }
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                            // Leaves only the ensureLoaded lambda, so later records are not
                            // examined. It does not return from requestDramaDetail.
                            return@ensureLoaded
                        }
                    }
                }
            }
        }
        MainThread2.runOnMainThread { deliverItem(callback, dramaItem) }
    }

    fun getCurrentDrama(): DramaItem? {
        return currentDrama
    }


    val cachedUserLevel: Int
        /** 返回缓存中的用户等级，无缓存或解析失败时返回 0 */
        get() {
            // Any mode other than operate mode 5 reports level 0 without reading the cache.
            if (!OperateModeUtil.getInstance().isOperateMode5()) {
                return 0
            }
            val selector =
                JSONObject().put(KEY_PRIMARY_B64, KEY_SECONDARY_B64)
            val raw = JsonCacheStore.getCachedValue(selector)
            if (raw != null && raw.isNotEmpty()) {
                // A cached value that is not an integer falls back to 0.
                return try {
                    return raw.toInt()
                } catch (_: Exception) {
                    0
                }
            }
            return 0
        }


    /**
     * Answers synchronously when the mode is known. Otherwise it answers after ensureLoaded,
     * possibly with null.
     */
    fun getUserMode(callback: (String?) -> Unit) {
        val currentMode = userMode
        if (currentMode != null) {
            callback(currentMode)
            return
        }
        ensureLoaded {
            val mode = userMode
            if (mode != null) {
                callback(mode)
            } else {
                callback(null)
            }
        }
    }


    /**
     * 不带附加参数调用 fetchDramaPage 的简便重载
     */
    fun queryWithDefaults(page: Int, size: Int, type: Int, callback: (String?) -> Unit) {
        // The parameters are passed positionally: page becomes receiveEarn's type, size its index
        // and type its amount, with no extra string.
        receiveEarn(page, size, type, null, callback)
    }

    /**
     * 根据关键字搜索剧
     *
     * @param keyword 关键词
     * @param callback 回调，返回搜索结果列表
     */
    fun searchDrama(keyword: String, callback: (List<DramaItem>) -> Unit) {
        val results = ArrayList<DramaItem>()
        // Passes the thirty-minute value both as the list cache window and as loadAll's second
        // argument.
        loadAll(CACHE_TTL_30MIN_MS, CACHE_TTL_30MIN_MS, SearchDramaLambda(keyword, results, callback))
    }

    /**
     * 根据剧 ID 请求详情
     *
     * @param id 剧 ID
     * @param callback 回调，返回剧详情数据
     */
    fun requestDramaDetailById2(id: String, callback: (DramaItem?) -> Unit) {
        val ids = ArrayList<String>()
        ids.add(id)
        // Only the first matching drama is reported, or null when requestDramaDetailZP finds none.
        requestDramaDetailZP(ids) { list ->
            callback(list.firstOrNull())
        }
    }

    @SuppressLint("CheckResult")
    fun fetchDramas(ids: List<String>, skip: Long, callback: (List<DramaItem>) -> Unit) {
        // Same zip as loadAll, but the first source is the component's detail lookup for the given
        // IDs, and the third is always an empty list.
        val dramaListObservable: Observable<List<DramaInfo>> = Observable.create { emitter ->
            emitDramaDetailByDramaId(ids, emitter)
        }

        val loadedObservable: Observable<Boolean> = Observable.create { emitter ->
            emitDramaDetail(this, skip, emitter)
        }

        val emptyObservable: Observable<List<DramaItem>> = Observable.create { emitter ->
            emitEmptyList(emitter)
        }

        val merger = createTicketFilter(Long.MIN_VALUE)

        Observable.zip(
            dramaListObservable,
            loadedObservable,
            emptyObservable
        ) { list, loaded, placeholder ->
            merger(list, loaded, placeholder)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                (
                        { list ->
                            callback(list)
                        }),
                (
                        { e ->
                            callback(ArrayList())
                        })
            )
    }

    /**
     * 获取会员商品配置列表
     *
     * @param callback 回调，返回会员商品配置列表
     */
    fun getMemberGoodsConfigs(callback: (List<UserProfile.MemberInfo.MemberGoods?>?) -> Unit) {
        // balanceInfo is used only as a "profile loaded" check. The goods list itself comes from
        // memberInfo, so the answer can still be null.
        if (balanceInfo != null) {
            callback(memberInfo?.memberGoodsConfigs)
        } else {
            ensureLoaded {
                callback(memberInfo?.memberGoodsConfigs)
            }
        }
    }

    /**
     * 获取当前用户经验值和等级
     * 回调 (总经验, 当前等级)
     */
    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        // The cached profile is preferred. Only when it is missing or does not parse does the
        // method wait for ensureLoaded and answer with the stored totalExp and userLevel, which
        // are 0 if never set.
        val selector = JSONObject().put(KEY_PRIMARY_B64, KEY_SECONDARY_B64)
        val cachedValue = JsonCacheStore.getCachedValue(selector)
        if (cachedValue != null) {
            try {
                val userProfile = JSON.parseObject(
                    cachedValue,
                    UserProfile::class.java
                )
                if (userProfile != null) {
                    totalExp = userProfile.userExp
                    userLevel = userProfile.userLevel
                    callback(userProfile.userExp, userProfile.userLevel)
                    return
                }
            } catch (ignored: Exception) {
            }
        }
        ensureLoaded { callback(totalExp, userLevel) }
    }

    /**
     * 获取指定等级的经验范围
     * @param currentLevel 等级
     * @param callback 回调 (startExp, endExp)
     */
    fun getExpRangeForLv(currentLevel: Int, callback: (Pair<Long, Long>) -> Unit) {
        // The first matching level returns straight away. Without a match, the method waits for
        // ensureLoaded and searches again.
        balanceInfo?.lvConfigs?.let { configs ->
            for (levelConfig in configs) {
                if (levelConfig.lv == currentLevel) {
                    callback(Pair(levelConfig.startExp, levelConfig.endExp))
                    return
                }
            }
        }

        ensureLoaded {
            val balance = balanceInfo
            // This loop does not return, so every config with that level invokes the callback. No
            // match means no callback at all.
            balance?.lvConfigs?.let { configs ->
                for (levelConfig in configs) {
                    if (levelConfig.lv == currentLevel) {
                        callback(Pair(levelConfig.startExp, levelConfig.endExp))
                    }
                }
            }
        }
    }


    fun getNewUserRecommend(callback: (List<UserProfile.ActivityConfig.RecommendDrama>) -> Unit) {
        balanceInfo?.let {
            callback.invoke(it.recommendDramaConfigs)
            return
        }
        refreshUserState {
            balanceInfo?.let {
                callback.invoke(it.recommendDramaConfigs)
            }
        }
    }



    private var userBalance: UserProfile.BalanceInfo? = null

    private var extraInfo: UserProfile.AdConfig? = null

    private val dramaListCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    /**
     * 根据配置和 episodeList 确定 viewOrder
     */
    fun resolveViewOrder(drama: DramaItem): Int {
        // 1. 如果配置中已经有 viewOrder，直接返回
        if (drama.viewOrder > 0) {
            return drama.viewOrder
        }

        // 2. 尝试从 episodeList 中查找
        episodeList?.let { list ->
            for (viewedDrama in list) {
                if (viewedDrama.id == drama.getIdText()) {
                    val viewOrder = viewedDrama.viewOrder
                    if (viewOrder > 0) {
                        // 更新 DramaItem 的 viewOrder
                        drama.viewOrder = viewOrder
                        return viewOrder
                    }
                }
            }
        }

        // 3. 使用 defaultEpisodeCount + 1
        return defaultEpisodeCount + 1

    }



    /**
     * 请求全量剧数据
     * **/
    fun requestAllDramaListByFirstHeatType(pageSize:Long,callback:(List<DramaSummary>)->Unit){
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startTimeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        // Long.MAX_VALUE as loadAll's window means a drama list loaded once is reused for as long
        // as it exists.
        loadAll(Long.MAX_VALUE,pageSize, RequestAllDramaListByFirstHeatTypeCallback(startTime, this, pageSize, callback))
    }

    /**获取汇率文字*/
    fun formatRatioText(balance: UserProfile.BalanceInfo, minBalanceForWithdraw:String):String{
        val withdrawInfo = balance.userWithdrawInfo
        if (withdrawInfo != null) {
            // For example, a withdrawRatio of 100 gives a coefficient of about 1, so the minimum
            // withdraw amount is shown essentially unchanged after scale-4 multiplication.
            val withdrawRatio = BigDecimal(withdrawInfo.withdrawRatio).multiply(BigDecimal(0.01)).toString()
            //汇率
            val withdrawRatioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatio
            val tempPrice = BigDecimalUtils.multiplyString(minBalanceForWithdraw,withdrawRatio,4).toString()
            val result = BigDecimalUtils.formatNumberSafe(tempPrice)
            val tempPriceText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tempPrice
            return result
        }
        return BigDecimalUtils.formatNumberSafe(minBalanceForWithdraw)
    }

    /**
     * 根据剧ids 获取剧详情
     * **/
    fun requestDramaDetailZP(dramaIds:List<String> , successCallback: (List<DramaItem>) -> Unit){
        // The smallest window means the index config is always treated as stale. Results keep the
        // order of dramaIds, and unknown IDs are skipped.
        requestDramaZP(Long.MIN_VALUE){ dramas ->
            var resultList = ArrayList<DramaItem>()
            // Without an activity config, the result is an empty list even if requestDramaZP
            // returned dramas.
            if (balanceInfo != null) {
                dramaIds.forEach { dramaId->
                    findDrama(dramaId,dramas)?.let { dramaItem->
                        resultList.add(dramaItem)
                    }
                }
            }
            MainThread.runOnMain {
                successCallback(resultList)
            }
        }
    }



    /**是否是抽奖或者余额显示版本*/
    fun isLotteryAndLevelWithdrawVersion(callback:((isLottery:Boolean,pageIndex:Int)->Unit)){
        getInstance().getUserMode{ userMode->
            var isLotteryAndLevelWithdrawVersion  = false
            if(containsKeyword(userMode)){
                isLotteryAndLevelWithdrawVersion = true
            }
            // The page index is bannerNo, which needShowNewUserRedPocket fills from the cached
            // profile's withdrawGuide.
            val pageIndex = getLevel()
            callback(isLotteryAndLevelWithdrawVersion,pageIndex)
        }
    }


    /**
     * ext is also used as handleRefreshResponse's mode. With mode 2, an unchanged activity config
     * reaches errorCallback with a decoded message instead of successCallback.
     */
    fun reportEvent(drama: DramaItem, action: String, viewOrder: Int, ext: Int, interaction: String, stage: String, timeout: Int, successCallback: ((Int) -> Unit)?, errorCallback: ((String) -> Unit)?) {
        val eventText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + action +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + viewOrder +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ext
        DramaNetModel.getInstance().reportEvent(action, viewOrder, ext, interaction, stage, timeout, { response ->
            handleRefreshResponse(ext, drama, { errorCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }, { successCallback?.invoke(it) }, response)
        }, { error ->
            onFetchFailed(errorCallback, error)
        })
    }


    /**
     * When the config is missing, the callback runs only if the config exists after the ten-minute
     * refresh.
     */
    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) {
        balanceInfo?.let {
            callback.invoke(it.globalAdAwardTicket)
            return
        }
        refreshUserState {
            balanceInfo?.let {
                callback.invoke(it.globalAdAwardTicket)
            }
        }
    }

   private var currentDrama2 : DramaItem? = null

    fun setCurrentDrama2(drama: DramaItem?) {
       currentDrama2 = drama

    }

    /**
     * 抽奖次数字段更新
     * */
    fun updateLotteryCount(withdrawTimes: Int) {
        // Updates the in-memory withdraw info first, then patches the same value two levels deep
        // in the cached document and rewrites it.
        userBalanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = withdrawTimes
        val keyToDelete = JSONObject()
        keyToDelete.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cacheTag = JsonCacheStore.getCachedValue(keyToDelete)
        val bb = JSONObject(cacheTag)
        bb.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { config ->
            config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { item ->
                try {
                    item.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawTimes)
                }catch (e: JSONException ) {
                    e.printStackTrace()
                }
                config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item)
                bb.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), config)
                sendReport(bb)
            }
        }
    }


    /**
     * A known real user mode answers at once. Otherwise the callback gets the refreshed value or
     * null.
     */
    fun realUserMode(callback: (String?) -> Unit) {
        cacheTag?.let {
            callback.invoke(it)
            return
        }
        refreshUserState {
            cacheTag?.let {
                callback.invoke(it)
                return@refreshUserState
            }
            callback.invoke(null)
        }
    }

    /**
     * Adds to the current experience from getUserExpAndLevel and writes the sum into the cached
     * document. For example, 120 plus 30 stores 150.
     */
    fun addUserExp(expValue: Long, callback: (Boolean) -> Unit) {
        getUserExpAndLevel { curExp, _ ->
            val resultExp = expValue + curExp
            val keyToDelete = JSONObject()
            keyToDelete.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cacheKey = JsonCacheStore.getCachedValue(keyToDelete)
            val bb = JSONObject(cacheKey)
            bb.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), resultExp)
            sendReport(bb)
        }
    }





















    /**
     * When the config is missing, the answer comes after a posted ensureLoaded, and only if the
     * config then exists.
     */
    fun getBalance(callback: (award: Double) -> Unit) {
        val config = balanceInfo
        if (config != null) {
            callback(config.episodeBalanceAward)
        } else {
            // load the config first, then answer from it
            ensureLoadedDelayed {
                val loaded = balanceInfo
                if (loaded != null) {
                    callback(loaded.episodeBalanceAward)
                }
            }
        }

    }


    /**
     * Sends the heartbeat request. A successful reply goes through the award handler that updates
     * balance and version, and a failure becomes a decoded message for onError.
     */
    fun fetchDetail(
        onSuccess: ((bean: ReceiveAwardBean) -> Unit)?,
        onError: ((e: String) -> Unit)?
    ) {
        DramaNetModel.getInstance()
            .requestHeartbeat({
                handleReceiveAward2Response({ onSuccess?.invoke(it) }, { onError?.invoke(it) }, it)
            }, {
                onLoadFailed(onError,it)
            })
    }

    fun getCarouselDramas(callback: (dramas: List<UserProfile.ActivityConfig.RecommendDrama>?) -> Unit) {
        // Checks balanceInfo to see whether the profile is loaded but reads the carousel from
        // balanceInfo2, so the answer can be null even after loading.
        if (balanceInfo != null) {
            callback(balanceInfo2?.carouselDramas)
        } else {
            ensureLoadedDelayed { callback(balanceInfo2?.carouselDramas) }
        }
    }

    fun getCarouselDetail(): UserProfile.MemberInfo.UserMemberInfo? {

        return balanceInfo2?.userMemberInfo
    }

    fun dealShowBalance(text: String, callback: (String) -> Unit) {
        ensureLoaded(DataCenterDealShowBalanceLambda(text,callback,this))
    }

    fun dealShowWithdrawBalance(text: String, callback: (String) -> Unit) {
        ensureLoaded(DataCenterDealShowWithdrawBalanceLambda(text,callback,this))
    }

    fun dealShowFanli(text: String, callback: (String) -> Unit) {
        ensureLoaded(DataCenterDealShowFanliLambda(text,callback,this))
    }

    fun getAddBalance(callback: (String,String) -> Unit) {
        ensureLoaded(DataCenterGetAddBalanceLambda({ a, b -> callback(a ?: "", b ?: "") }, this))
    }


    /**
     * Checks the cached count first. A non-empty cached value answers at once, parsed as an Int.
     * For example, "7" answers 7, and with a null callback the method returns without requesting
     * anything.
     */
    fun loadCount(callback: ((Int) -> Unit)?) {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        val s = JsonCacheStore.getCachedValue(json)
        if (!s.isNullOrEmpty()) {
            if (callback != null) {
                try {
                    callback(s.toInt())
                    return
                } catch (e: Exception) {
                    // not a number, fall back to the request
                }
            } else {
                return
            }

        }
        // only one request at a time; later callers wait for it
        if (isBusy.compareAndSet(false, true)) {
            callback?.let { listeners2.add(it) }
            DramaNetModel.getInstance()
                .requestCode({
                    handleConfigResponse(this,it)
                }, {
                    onRequestError(it)
                })
        } else {
            // Callers that lose the race retry on the UI thread. If the request has finished by
            // then, runOrQueue starts over through loadCount.
            MainThread2.runOnUiThread {
                runOrQueue(callback)
            }
        }
    }

    fun loadRecommendList(
        callback: (r: RecommendList) -> Unit
    ) {
        // Parses the session reply into a list. A failure delivers an empty list on the main
        // thread.
        DramaNetModel.getInstance().requestSession({
            parseCachedDramas(callback,it)
        }, {
            notifyFailure(callback,it)
        })
    }

    /**
     * Memory is updated before the cache patch. A missing or malformed cached document leaves only
     * the in-memory values changed.
     */
    fun saveRequestParams(time: Long?, version: Int?) {
        if(time==null&&version==null){
            return
        }
        if (time != null) {
            fetchTime = time
        }
        if (version != null) {
            currentVersion = version
        }
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        val s = JsonCacheStore.getCachedValue(json)
        if (s != null) {
            try {
                val cached = JSONObject(s)
                if (time != null) {
                    cached.put(StringDecoder.decode(byteArrayOf(),byteArrayOf()), time)
                }
                if (version != null) {
                    cached.put(StringDecoder.decode(byteArrayOf(),byteArrayOf()), version)
                }
                sendReport(cached)
            }catch (e:Exception){
                // malformed cache is left as it is
            }
        }

    }

    fun requestDramaInfo(
        drama: DramaItem,
        record: PlayRecord,
        onSuccess: ((UserCenterData) -> Unit)?,
        onError: ((String) -> Unit)?
    ){
        // The record takes the drama's source type before it is sent, so the server sees where the
        // drama came from.
        record.sourceType = drama.sourceType
        DramaNetModel.getInstance().reportRecord(record,{
            onAddMovieTicketResponse(drama,onSuccess,onError,it)
        },{
            onLoadFailed(onError,it)
        })


    }

    fun requestAllDramaListByHeatType(time: Long, callback: (list: List<DramaSummary>) -> Unit) {
        val st = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + st
        // The lists are built on TaskExecutor because filterTickets copies every item for every
        // type. They are then handed back on the UI thread.
        loadAll(time, time) { customs ->
            // build the lists off the main thread, deliver them on it
            TaskExecutor.getInstance().execute {
                val list = ArrayList<DramaSummary>()
                val activityConfig = balanceInfo
                // With no activity config, the callback gets an empty list. Each non-null type
                // config yields one DramaSummary, filtered by its typeName as pool label.
                if (activityConfig != null) {
                    if (activityConfig.dramaTypeConfigs != null) {
                        for (config in activityConfig.dramaTypeConfigs) {
                            if (config != null) {
                                val customHeat = DramaSummary()
                                customHeat.type = config.type
                                customHeat.typeName = config.typeName
                                customHeat.dramas = filterTickets(
                                    time,
                                    config.excludeIds,
                                    config.type,
                                    config.typeName,
                                    config.specialIdxConfigs,
                                    customs
                                )
                                list.add(customHeat)
                            }
                        }
                    }
                }
                MainThread2.runOnUiThread {
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    val s1 = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + (SystemClock.elapsedRealtime() - st)
                    callback(list)
                }
            }
        }
    }



    private var adConfig: UserProfile.AdConfig? = null
    private var userBalanceInfo: UserProfile.BalanceInfo? = null
    private var sourceType: Int? = null
    private var newUser: Boolean? = null
    private var requestCount = 0
    private var tubeInfo: TubeInfo? = null
    private var withdrawInfoList: List<UserProfile.WithdrawInfo>? = null
    private val itemListeners = CopyOnWriteArrayList<(List<DramaItem>) -> Unit>()

    /**
     * Answers from memory or, after the ten-minute refresh, with the loaded value or null.
     */
    fun fastAdConfig(callback: (UserProfile.AdConfig?) -> Unit) {
        val config = adConfig
        if (config != null) {
            callback(config)
            return
        }
        // 从热缓存获取
        loadFromCache {
            val loaded = adConfig
            if (loaded != null) {
                callback(loaded)
                return@loadFromCache
            }
            callback(null)
        }
    }

    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit) {
        loadFromCache {
            // The ten-minute refresh comes first, so the withdraw-info lambda works with a freshly
            // checked profile.
            getUserExpAndLevel(DataCenterCurrentBalanceCouldWithDrawInfoLambda(this, withdrawInfoFun))
        }
    }

    /**
     * Mirrors reachMinWithdrawTimes into memory and into the cached document, where the field sits
     * two levels deep.
     */
    fun updateBalanceTimes(times: Int) {
        val record = userBalanceInfo
        if (record != null) {
            record.userWithdrawInfo?.reachMinWithdrawTimes = times
        }
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.getCachedValue(query)
        val root = JSONObject(cached)
        val data = root.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val balance = data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (balance != null) {
                try {
                    balance.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), times)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balance)
                root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                sendReport(root)
            }
        }
    }

    /**
     * Always answers on the main thread. When the type is still unknown after the refresh, it
     * falls back to 1.
     */
    fun dramaSourceType(callback: (Int) -> Unit) {
        // 读取本地
        val type = sourceType
        if (type != null) {
            MainThread2.post { callback(type) }
            return
        }
        // 从热缓存获取
        loadFromCache {
            val loaded = sourceType
            if (loaded != null) {
                MainThread2.post { callback(loaded) }
                return@loadFromCache
            }
            MainThread2.post { callback(1) }
        }
    }

    /**
     * The cached profile, when it parses, overrides the in-memory flag before the check. When the
     * flag is still null after the refresh, the callback never runs.
     */
    fun isNewUser(callback: (Boolean) -> Unit) {
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.getCachedValue(query)
        if (cached != null) {
            try {
                val profile = JSON.parseObject(cached, UserProfile::class.java)
                if (profile != null) {
                    newUser = profile.newUser
                }
            } catch (e: Exception) {
            }
        }
        val cachedNewUser = newUser
        if (cachedNewUser != null) {
            callback(cachedNewUser)
            return
        }
        // 从热缓存获取
        loadFromCache {
            val loaded = newUser
            if (loaded != null) {
                callback(loaded)
            }
        }
    }

    fun setTubeInfo(tubeInfo: TubeInfo?) {
        this.tubeInfo = tubeInfo
    }

    fun getBalanceInfo(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback, false)

    /**
     * Re-reads the cached profile on every call, so a parsable cache always overrides
     * userBalanceInfo, even with null. showBalance is recomputed before the callback is posted.
     */
    private fun getBalanceInfo(callback: (UserProfile.BalanceInfo) -> Unit, answerUnloaded: Boolean) {
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.getCachedValue(query)
        if (cached != null) {
            try {
                val profile = JSON.parseObject(cached, UserProfile::class.java)
                if (profile != null) {
                    userBalanceInfo = profile.balanceInfo
                }
            } catch (e: Exception) {
            }
        }
        val info = userBalanceInfo
        if (info != null) {
            info.showBalance = computeSignature(info, info.balance.toString())
            MainThread2.post { callback(info) }
            return
        }
        refreshUserState {
            val loaded = userBalanceInfo
            if (loaded != null) {
                loaded.showBalance = computeSignature(loaded, loaded.balance.toString())
                MainThread2.post { callback(loaded) }
            } else if (answerUnloaded) {
                MainThread2.post { callback(UserProfile.BalanceInfo().also { it.showBalance = computeSignature(it, it.balance.toString()) }) }
            }
        }
    }

    fun checkMemberUser(callback: ((Boolean) -> Unit)?) {
        memberUserWhetherItWorks(Long.MAX_VALUE, callback)
    }

    /**
     * Returns false for null. Otherwise it tests for a decoded substring. Several features, such
     * as refreshing the web page and the lottery version, depend on this check.
     */
    fun containsKeyword(text: String?): Boolean {
        if (text != null) {
            return text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    fun fetchStringList(firstCallback: (List<String>) -> Unit, secondCallback: (List<String>) -> Unit) {
        val list = StringListStore.getAll()
        DramaNetModel.getInstance().requestByList(
            list,
            { handleListResponse(firstCallback, secondCallback, it) },
            { logVolleyError(it) }
        )
    }

    /**
     * Decides membership after the config check. Type 20 is always valid, type 0 is never valid,
     * and any other type is valid until its expireTime on the server clock.
     */
    fun memberUserWhetherItWorks(time: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexNeedConfig(time) {
            if (pendingTask != null) {
                val status = memberInfo?.userMemberInfo
                if (status != null) {
                    val state = status.memberType
                    if (state == 20) {
                        isLoaded = true
                        MainThread2.post { callback?.invoke(true) }
                        return@requestIndexNeedConfig
                    }
                    if (state == 0) {
                        MainThread2.post { callback?.invoke(false) }
                        // isLoaded remembers that the user was last seen as a member. On the first
                        // non-member answer after that, the index is re-requested with a
                        // one-second window.
                        if (isLoaded) {
                            requestIndex {}
                            isLoaded = false
                        }
                        return@requestIndexNeedConfig
                    }
                    // 未到期仍视为有效
                    if (ServerClock2.getServerTime() < status.expireTime) {
                        isLoaded = true
                        MainThread2.post { callback?.invoke(true) }
                        return@requestIndexNeedConfig
                    }
                }
            }
            MainThread2.post { callback?.invoke(false) }
        }
    }

    /**
     * Sends the earn report. A reply goes through handleEarnReceive, which formats the added
     * balance, and a failure becomes a decoded message.
     */
    fun receiveEarn(type: Int, index: Int, amount: Int, extra: String?, callback: (String?) -> Unit) {
        DramaNetModel.getInstance().reportAction(
            type, index, amount, extra,
            { handleEarnReceive(this, callback, it) },
            { onLoadFailed(callback, it) }
        )
    }

    fun fetchRewardAd(
        dramaInfo: DramaItem?,
        coin: Double?,
        callback: ((ReceiveAwardBean) -> Unit)?,
        errorCallback: ((String) -> Unit)?
    ) {
        DramaNetModel.getInstance().reportProgress(
            coin,
            { handleReceiveAward1Response({ callback?.invoke(it) }, { errorCallback?.invoke(it) }, it) },
            { onLoadFailed(errorCallback, it) }
        )
    }


    private var cacheTimestamp2: Long = 0
    private var bannerNo: Int = 0
    private var textConfig: UserProfile.ActivityConfig? = null
    private var extraConfig: UserProfile.AdConfig? = null


    /**
     * Stores the drama returned by getCurrentDrama. It is separate from currentDrama2, which
     * setCurrentDrama2 and getCurrentDrama2 use.
     */
    fun setDrama(drama: DramaItem?) {
        currentDrama = drama
    }

    fun isLotteryAndLevelWithdraw(isLotteryAndLevelWithdraw: (Boolean) -> Unit) {
        instance.getUserMode { mode ->
            if (containsKeyword(mode)) {
                isLotteryAndLevelWithdraw(true)
            } else {
                isLotteryAndLevelWithdraw(false)
            }
        }
    }

    fun getLevel(): Int {
        return bannerNo
    }

    fun requestDramaListHistoryOnlyID(newestIDCallBack: (String?) -> Unit) {
        // 如果缓存不为空，直接用第一项
        val list = episodeList
        if (list?.isNotEmpty() == true) {
            val first = list[0].id
            if (first != null) {
                newestIDCallBack(first)
                return
            }
        }
        // 缓存为空 → 请求一次配置，然后同样取第一项
        requestConfig {
            val arr = episodeList
            if (arr?.isNotEmpty() == true) {
                val id = arr[0].id
                if (id != null) {
                    newestIDCallBack(id)
                    return@requestConfig
                }
            }
            // 若仍不可用，退回 null
            newestIDCallBack(null)
        }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        // MAX_TIME accepts any previously loaded index config. When there is no activity config,
        // the callback never runs.
        requestIndexNeedConfig(MAX_TIME) { success ->
            val r = balanceInfo
            if (r != null) {
                val minEcpm = r.minEcpm
                callback(minEcpm)
            }
        }
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(TIMEOUT_MS, callback)
    }

    /**
     * Merges the first watch record with the same source and id into the drama and rebuilds its
     * episode list. force also moves the player's current episode to the last viewed one.
     */
    fun applyEpisodeSelection(drama: DramaItem, force: Boolean) {
        val list = episodeList ?: return

        for (viewed in list) {
            // 必须是同一来源
            if (drama.sourceType != viewed.dramaSourceType) continue

            var found = false
            var totalCount = 0

            // Only source types 1 and 3 have a matching branch, so a drama of any other source
            // type never picks up watch history here.
            when (drama.sourceType) {
                1 -> {
                    if (drama.idText == viewed.id) {
                        found = true
                        if (force) {
                            // 同步观看号
                            drama.gzdpDrama.currentEpisode = viewed.lastViewNo
                        }
                        totalCount = drama.getTotalEpisodes()
                    }
                }
                3 -> {
                    if (drama.zpDrama.dramaId == viewed.id) {
                        found = true
                        if (force) {
                            drama.zpDrama.current = viewed.lastViewNo
                        }
                        totalCount = drama.zpDrama.maxEpisodeNo
                    }
                }
            }

            if (!found) continue

            // 公共字段写入 drama
            drama.lastViewNo = viewed.lastViewNo
            drama.lastViewTime = viewed.lastViewTime
            drama.unlockedEpisodes = viewed.unLockEpisodes
            drama.finishedEpisodes = viewed.finishEpisodes
            drama.viewOrder = viewed.viewOrder
            drama.receiveAwardNo = viewed.receiveFinishAwardNo

            // 1) 先造全量集列表：1..totalCount
            val all = TreeSet<DramaItem.Episode>()
            var i = 1
            while (i <= totalCount) {
                all.add(DramaItem.Episode.create(i, true))
                i++
            }

            // 2) 解析已解锁集合
            val unlockedSet = TreeSet<DramaItem.Episode>()
            drama.unlockedEpisodes?.forEach { s ->
                val parts = s.split(*arrayOf<String>(), ignoreCase = false, limit = 0)
                if (parts.isEmpty()) return@forEach
                try {
                    if (parts.size > 1) {
                        val from = parts[0].toInt()
                        val to = parts[1].toInt()
                        var n = from
                        while (n <= to) {
                            unlockedSet.add(DramaItem.Episode.create(n, false))
                            // Stopping at the upper bound before n++ keeps n from passing to, so a
                            // bound of Int.MAX_VALUE cannot wrap around.
                            if (n == to) break
                            n++
                        }
                    } else {
                        unlockedSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                    }
                } catch (_: Exception) {
                    // 忽略解析异常
                }
            }

            // 3) 若 unlockIndex > 0，则补齐 1..unlockIndex
            val unlockIndex = drama.unlockIndex
            // For example, unlockIndex 2 with an entry that yields parts 5 and 6 unlocks episodes
            // 1, 2, 5 and 6. Every other episode up to totalCount stays locked.
            if (unlockIndex > 0) {
                var n = 1
                while (n <= unlockIndex) {
                    unlockedSet.add(DramaItem.Episode.create(n, false))
                    if (n == unlockIndex) break
                    n++
                }
            }

            // 4) 用已解锁项替换全量集中的同号项
            all.removeAll(unlockedSet)
            all.addAll(unlockedSet)

            // 5) 生成最终集数列表
            val episodesMutable = ArrayList<DramaItem.Episode>()
            episodesMutable.addAll(all)

            drama.episodes = episodesMutable


            // 6) 标记已完结的集
            drama.finishedEpisodes?.forEach { s ->
                val parts = s.split(*arrayOf<String>(), ignoreCase = false, limit = 0)
                if (parts.isEmpty()) return@forEach
                try {
                    if (parts.size > 1) {
                        val from = parts[0].toInt()
                        val to = parts[1].toInt()
                        var n = from
                        while (n <= to) {
                            // 索引从 0 开始，集号从 1 开始
                            drama.episodes!![n - 1].finished = true
                            if (n == to) break
                            n++
                        }
                    } else {
                        drama.episodes!![parts[0].toInt() - 1].finished = true
                    }
                } catch (_: Exception) {
                }
            }

            // 找到匹配对象并完成后，直接结束
            return
        }

    }

    /**
     * Answers with globalUnlockEpisode from memory, or after the ten-minute refresh. When there is
     * still no config, it answers 0 on the main thread.
     */
    fun unlockEpisodeConfigInfo(callback: (Int) -> Unit) {
        // 1) 快路径：已有 config 直接回调
        val cfgFast = balanceInfo?.unlockEpisodeConfigInfo
        if (cfgFast != null) {
            MainThread2.post({ notifyResult(callback, cfgFast) })
            return
        }

        // 2) 缺失则先确保拉取一次配置
        requestConfig {
            val r = balanceInfo
            val cfg = r?.unlockEpisodeConfigInfo
            if (cfg != null) {
                MainThread2.post({ callback(cfg.globalUnlockEpisode) })
                return@requestConfig
            }
            // 缺失，回默认 0
            MainThread2.post({ callback(0) })
        }
    }

    /**
     * The cached profile refreshes cachedCode and bannerNo first. Status 1 means show the red
     * packet. Any other known status answers false, and an unknown one triggers a refresh.
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // 先读缓存一次
        run {
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val obj = JSONObject()
            obj.put(key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cachedJson = JsonCacheStore.getCachedValue(obj)
            if (cachedJson != null) {
                try {
                    val r = JSON.parseObject(cachedJson, UserProfile::class.java)
                    if (r != null) {
                        cachedCode = r.firstUnlockAwardStatus
                        bannerNo = r.withdrawGuide
                    }
                } catch (_: Exception) {
                    // 忽略解析异常
                }
            }
        }

        // 已有状态 → 立即返回（值为 1 时为 true）
        cachedCode?.let { code ->
            if (code == 1) {
                callback(true, bannerNo)
            } else {
                callback(false, bannerNo)
            }
            return
        }

        // 否则请求配置，回来后再判断
        requestConfig {
            // When the status is still unknown after the refresh, the callback never runs.
            cachedCode?.let { code ->
                if (code == 1) {
                    callback(true, bannerNo)
                } else {
                    callback(false, bannerNo)
                }
            }
        }
    }

    /**
     * Membership here only means memberInfo is present, unlike memberUserWhetherItWorks, which
     * also checks the type and expiry.
     */
    fun isMemberUser(callback: (Boolean) -> Unit) {
        val hasConfig = balanceInfo != null
        if (hasConfig) {
            callback(memberInfo != null)
            return
        }
        // 否则先拉 config
        requestConfig {
            callback(memberInfo != null)
        }
    }


    private var boxedListeners2 = CopyOnWriteArrayList<Function1<Int?, Unit?>?>()




    private var currentSelectedDrama: DramaItem? = null
    fun getCurrentDrama2(): DramaItem?
    {
        return currentDrama2
    }






    /**
     * 检查当前余额是否可提现
     * @param couldWithDrawFun 回调函数，返回是否可提现
     */
    fun currentBalanceCouldWithDraw(couldWithDrawFun: Function1<Boolean?, Unit?>)
    {
        // The withdrawable answer is computed only in the lottery-and-level mode. Otherwise, and
        // when no withdraw info exists, it is false.
        isLotteryAndLevelWithdraw { r1 ->
            if (r1)
            {
                fetchWithdrawInfo { w -> if (w != null) getBalanceInfo(DataCenterCurrentBalanceCouldWithDrawLambda(w) { couldWithDrawFun(it) }) else couldWithDrawFun(false) }
            }
            else
            {
                couldWithDrawFun.invoke(false)
            }
        }
    }

    /**
     * 获取下一次提现信息
     * @param withdrawInfoFun 回调函数，返回提现信息
     */
    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: Function1<UserProfile.WithdrawInfo?, Unit?>)
    {
        // -1 is the window handed to requestIndexNeedConfig, before experience and level are read
        // for the next withdraw tier.
        requestIndexNeedConfig(-1) {
            getUserExpAndLevel(NextBalanceWithdrawCallback(this) { withdrawInfoFun(it) })
        }
    }

    /**
     * 获取抽奖与等级提现的版本
     * @param callback 回调函数，返回版本号
     */
    fun getLotteryAndLevelWithdrawVersion(callback: Function1<Int?, Unit?>)
    {
        // 0 means the version is not known yet. Any other value is returned without loading.
        if (loadState != 0)
        {
            callback.invoke(loadState)
            return
        }
        requestIndexConfig(this, MAX_TIME) { callback.invoke(loadState) }
    }

    /**
     * 请求用户电影票数量
     * @param callback 回调函数
     */
    fun requestUserMovieTicket(callback: Function2<Int?, Int?, Unit?>)
    {
        val keyJson = JSONObject()
        keyJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val jsonString = JsonCacheStore.getCachedValue(keyJson)
        try
        {
            if (jsonString != null)
            {
                val info = JSON.parseObject(jsonString, UserProfile::class.java)
                if (info != null)
                {
                    // The cached profile fills currentStage and pageNumber first, so the lambda
                    // can answer with cached counts even if the thirty-minute check does not
                    // reload.
                    currentStage = info.currMovieTicket
                    pageNumber = info.totalMovieTicket
                }
            }
        }
        catch (e: Exception)
        {
        }

        checkExpired(CACHE_TTL_MS2, UserMovieTicketLambda({ a, b -> callback(a, b) }, this))

    }

    /**
     * 请求用户统计数据
     * @param callback 回调函数，返回用户统计数据
     */
    fun requestUserStatisticalData(callback: Function1<UserProfile.UserStatistics?, Unit?>)
    {
        // Reads userInfo after the thirty-minute check. When it is null, the callback is never
        // invoked.
        checkExpired(CACHE_TTL_MS2){
            MainThread2.runOnMain {
                val data = userInfo
                if (data != null){
                    callback.invoke(data)
                }
            }

        }
    }
    /**
     * 请求历史记录
     * @param cacheTime 缓存时间
     * @param callback 回调函数，返回剧集列表
     */
    fun requestDramaListHistory(cacheTime: Long, callback: Function1<List<DramaItem>, Unit>)
    {
        fetchDramaSourceType { it ->
            // 类型为 2 时直接返回空列表
            if (it ==2) {
                MainThread2.runOnMain {
                    callback.invoke(ArrayList())
                }
            } else {
                loadAll(MAX_TIME, cacheTime, DramaListHistoryCallback(this, callback))

            }

        }

    }

    /**
     * 请求ZP剧集列表
     * @param timeStamp 时间参数
     * @param successCallback 回调函数，返回剧集列表（无结果时为空列表）
     */
    fun requestDramaZP(timeStamp: Long, successCallback: Function1<List<DramaItem>, Unit>
    )
    {


        // Returns at most one drama: the first top-configured zp drama that is not excluded,
        // carrying its unlock index and heat settings. Otherwise it returns an empty list.
        requestIndexNeedConfig(timeStamp){

            val activityConfig = balanceInfo
            if (activityConfig != null)
            {
                val topDramaConfigs = activityConfig.topDramaConfigs
                if (topDramaConfigs != null)
                {
                    // 取第一个不在排除列表中的剧
                    for (zpDrama in topDramaConfigs) {
                        if (zpDrama == null) continue

                        val dramaItem2 = ArrayList<DramaItem>()
                        // The exclusion list is rebuilt for every candidate from all
                        // dramaTypeConfigs, so an ID excluded in any type can never be the top
                        // drama.
                        val excludeIds = ArrayList<String>()
                        balanceInfo?.let { activityConfig->
                            activityConfig.dramaTypeConfigs?.forEach { x ->
                                if (x != null)
                                    excludeIds.addAll(x.excludeIds)
                            }
                        }


                        if (!excludeIds.contains(zpDrama.dramaId.toString()))
                        {
                            val drama = DramaItem().apply {
                                sourceType = 3
                                this.zpDrama = zpDrama
                                heatNum = this.zpDrama.heatNum
                            }.also {
                                dramaItem2.add(it)
                            }

                            applyEpisodeSelection(drama, true)

                            balanceInfo?.also {

                                var result2 =false

                                val unlockEpisodeConfigInfo = it.unlockEpisodeConfigInfo
                                if (unlockEpisodeConfigInfo != null)
                                {
                                    val specialUnlockConfigs = unlockEpisodeConfigInfo.specialUnlockConfigs
                                    if (specialUnlockConfigs != null)
                                    {
                                        for (cfg in specialUnlockConfigs)
                                        {
                                            if (cfg != null)
                                            {
                                                if (zpDrama.dramaId.toString() == cfg.id.toString())
                                                {
                                                    drama.unlockIndex =  cfg.idx
                                                    result2 = true
                                                    break
                                                }
                                            }
                                        }
                                    }

                                    //如果没在就取默认
                                    if (!result2)
                                    {
                                        // For example, with no special entry for the drama and
                                        // globalUnlockEpisode 3, unlockIndex becomes 3.
                                        drama.unlockIndex = it.unlockEpisodeConfigInfo.globalUnlockEpisode
                                    }
                                }

                                //获取热度 和类型
                                it.dramaTypeConfigs?.forEach { typeConfig ->
                                    typeConfig.specialIdxConfigs?.find { idxConfig ->
                                        if (idxConfig.id == drama.zpDrama.dramaId.toString())
                                        {
                                            drama.heatType = idxConfig.heatType
                                            drama.heatNum = idxConfig.heatNum
                                            return@find true
                                        }
                                        return@find false
                                    }
                                }


                            }

                            successCallback.invoke(dramaItem2)

                            return@requestIndexNeedConfig
                        }
                    }
                }
            }
            successCallback.invoke(ArrayList())

        }
    }

    /**
     * 判断是否为 WeakNoYIP 状态
     * @param callback 回调函数，返回是否无YIP
     */
    fun isWeakNoYIP(callback: Function1<Boolean, Unit>) {
        // An unknown user mode defers to membership: a non-member gets true. A known mode always
        // answers false.
        getUserMode {
            if (it == null){
                isMemberUser { callback(!it) }
            } else {
                callback.invoke(false)
            }
        }

    }

    fun getWithdrawGuide(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)
    fun withdrawGuide(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)
    fun fetchFastAdConfig(callback: (UserProfile.AdConfig?) -> Unit) = fastAdConfig(callback)
    fun fetchDramaSourceType(callback: (Int) -> Unit) = dramaSourceType(callback)
    fun checkMemberStatus(callback: (Boolean) -> Unit) = checkMemberUser(callback)
    /**
     * Unlike getBalanceInfo, this variant always invokes the callback, with a default BalanceInfo
     * when nothing could be loaded.
     */
    fun ensureLoaded(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback, true)
    /**
     * A new main-looper Handler is used for each call, so the delayed ensureLoaded always runs on
     * the main thread.
     */
    private fun ensureLoadedDelayed(delay: Long = 0L, callback: (UserProfile.BalanceInfo) -> Unit) { android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ ensureLoaded(callback) }, delay) }
    fun fetchUserBalance(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback)
    fun fetchIsNewUser(callback: (Boolean) -> Unit) = isNewUser(callback)
    fun fetchWithdrawInfo(callback: (UserProfile.WithdrawInfo?) -> Unit) = currentBalanceCouldWithDrawInfo(callback)
    fun checkLotteryAndLevelWithdraw(callback: (Int) -> Unit) = getLotteryAndLevelWithdrawVersion { callback(it ?: 0) }
    fun requestUnlockEpisodeConfig(callback: (Int) -> Unit) = unlockEpisodeConfigInfo(callback)
    fun fetchRecommendDramas(callback: (List<UserProfile.ActivityConfig.RecommendDrama>) -> Unit) = getNewUserRecommend(callback)
    fun requestDramaDetailById(id: String, callback: (DramaItem?) -> Unit) = requestDramaDetailById2(id, callback)
    fun requestZpDetail(ids: List<String>, callback: (List<DramaItem>) -> Unit) = requestDramaDetailZP(ids, callback)
    fun loadDramas(ids: List<String>, callback: (List<DramaItem>) -> Unit) = fetchDramas(ids, 0L, callback)
    fun saveDrama(drama: DramaItem?) = setDrama(drama)
    fun requestNewestDramaId(callback: (String?) -> Unit) = requestDramaListHistoryOnlyID(callback)
    fun getUserType() = getLevel()
    fun readLevel() = getLevel()
    @get:JvmName("levelValue") val level: Int get() = getLevel()
    @get:JvmName("dramaIndexByCacheValue") val dramaIndexByCache: UserProfile? get() = getDramaIndexByCache()
    @get:JvmName("userProfileValue") val userProfile: UserProfile? get() = getDramaIndexByCache()
    fun getUserProfile() = getDramaIndexByCache()
    /**
     * 1-based position in cachedDramas matched by dramaId. For example, a match at index 2 gives
     * 3, and no match or no cached list gives 0.
     */
    fun getDramaIndex(item: DramaItem) = (cachedDramas?.indexOfFirst { it.getDramaId() == item.getDramaId() } ?: -1) + 1
    fun requestUserInfo(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback)
    fun loadData(callback: () -> Unit) = getBalanceInfo { callback() }
    /**
     * Same object as balanceInfo, so createTicketFilter and memberUserWhetherItWorks read the
     * latest activity config.
     */
    internal val pendingTask get() = balanceInfo
    fun requestViewDrama1Finish(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)
    fun requestPreLoadDrama(callback: (Boolean) -> Unit) = isNewUser(callback)
    /**
     * A known source type answers synchronously. Otherwise the posted dramaSourceType path runs.
     */
    fun requestHomeTabType(callback: (Int) -> Unit) = sourceType?.let(callback) ?: dramaSourceType(callback)
    fun queryEarnProgress(callback: (unnamed.EarnProgressRedEnvelopeResult?) -> Unit) = DramaNetModel.getInstance().requestUserInfo({ r ->
        val d = r?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val res = try { JSON.parseObject(d, unnamed.EarnProgressRedEnvelopeResult::class.java) } catch (_: Exception) { null }
        MainThread2.post { callback(res) }
    }, { MainThread2.post { callback(null) } })
    /**
     * Runs after the ten-minute refresh and parses a field of the cached document as KpaConfig.
     * Any failure along the way yields null.
     */
    fun getKpaConfig(callback: (unnamed.ConfigData.KpaConfig?) -> Unit) = requestConfig {
        val k = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(try { JSON.parseObject(JSONObject(JsonCacheStore.getCachedValue(JSONObject().put(k, k))).optString(k), unnamed.ConfigData.KpaConfig::class.java) } catch (_: Exception) { null })
    }
    /**
     * Reports whether any goods are configured and the member type, which is 0 when membership
     * info is missing.
     */
    fun queryBuyState(callback: (Boolean, Int) -> Unit) = requestConfig { callback(!memberInfo?.memberGoodsConfigs.isNullOrEmpty(), memberInfo?.userMemberInfo?.memberType ?: 0) }
    val loginType: Int get() = getLevel()
    fun observeMaxTickets(callback: (Int) -> Unit) = getGlobalAdAwardTicket(callback)
    fun fetchEcpm(callback: (String) -> Unit) = requestMinEcpm(callback)
    /**
     * Only selectDramaAdCloseType 1 means close. A missing config counts as 0.
     */
    fun checkCloseAd(callback: (Boolean) -> Unit) = fastAdConfig { callback((it?.selectDramaAdCloseType ?: 0) == 1) }
    fun isAdMode(mode: String?) = hasSpecialSuffix(mode)
    internal fun filterTicketsFor(now: Long, dropIds: List<String>, typeCode: Int, poolLabel: String?, rules: List<UserProfile.ActivityConfig.DramaTypeConfig.SpecialIdxConfig?>?, source: List<DramaItem>) = filterTickets(now, dropIds, typeCode, poolLabel, rules, source)
    internal fun getCachedCategories() = cachedCategories
    internal val cachedSeriesList get() = episodeList
    internal val remainingCount get() = currentStage
    internal val statusCode get() = pageNumber
    internal fun formatSeatText(b: UserProfile.BalanceInfo, s: String) = computeSignature(b, s)
    internal fun formatKey(b: UserProfile.BalanceInfo, s: String) = calcDiscountedPrice(b, s)
    internal fun updateDrama(d: DramaItem) = applyEpisodeSelection(d, true)
    /**
     * A null config changes nothing. balanceInfo is replaced before the cache is read, so memory
     * updates even when no cached document exists.
     */
    private fun updateActivityConfig(c: UserProfile.ActivityConfig?, j: JSONObject?) {
        if (c == null) return
        balanceInfo = c
        val raw = JsonCacheStore.getCachedValue(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))) ?: return
        try { sendReport(JSONObject(raw).put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), j)) } catch (_: Exception) {}
    }
    /**
     * Counts the decimal places left after stripping trailing zeros. For example, 1.2500 gives 2,
     * while 100 strips to 1E+2 with scale -2 and is clamped to 0.
     */
    internal fun decimalToInt(d: BigDecimal) = maxOf(d.stripTrailingZeros().scale(), 0)
    /**
     * Ten-minute window. loadFromCache and requestConfig are aliases of it, so every "load then
     * answer" path above shares this freshness rule.
     */
    private fun refreshUserState(cb: (Boolean) -> Unit) = requestIndexNeedConfig(CACHE_TTL_MS, cb)
    private fun loadFromCache(cb: (Boolean) -> Unit) = refreshUserState(cb)
    private fun requestConfig(cb: (Boolean) -> Unit) = refreshUserState(cb)
    fun fetchStatus(callback: (Int) -> Unit) = runOrQueue(callback)
    fun unlockEpisode(drama: DramaItem, id: String, no: Int, type: Int, name: String, sub: String, src: Int, ok: ((Int) -> Unit)?, err: ((String) -> Unit)?) = reportEvent(drama, id, no, type, name, sub, src, ok, err)
    fun requestUnlock(drama: DramaItem, id: String, no: Int, type: Int, name: String, sub: String, src: Int, ok: ((Int) -> Unit)?, err: ((String) -> Unit)?) = reportEvent(drama, id, no, type, name, sub, src, ok, err)
    fun requestUnlockEpisode(drama: DramaItem, id: String, no: Int, type: Int, name: String, sub: String, src: Int, ok: ((Int) -> Unit)?, err: ((String) -> Unit)?) = reportEvent(drama, id, no, type, name, sub, src, ok, err)
    fun loadDramaState(drama: DramaItem, id: String, no: Int, type: Int, name: String, sub: String, src: Int, ok: ((Int) -> Unit)?, err: ((String) -> Unit)?) = reportEvent(drama, id, no, type, name, sub, src, ok, err)
    fun reportWatchOver(drama: DramaItem, key: String, finish: Int, type: Int, last: String, cur: String, src: Int, ok: ((UserCenterData) -> Unit)?, err: ((String) -> Unit)?) =
        DramaNetModel.getInstance().reportEvent(key, finish, type, last, cur, src, { onAddMovieTicketResponse(drama, ok, err, it) }, { onLoadFailed(err, it) })
    fun reportRedEnvelope(id: Int, type: Int, amount: Int, callback: (String?) -> Unit) = receiveEarn(id, type, amount, null, callback)
    fun buildSignedParam(info: UserProfile.BalanceInfo, s: String) = computeSignature(info, s)
    fun uploadIntValue(times: Int) = updateBalanceTimes(times)
    fun fetchAllDramaListByHeatType(callback: (List<DramaSummary>) -> Unit) = requestAllDramaListByHeatType(CACHE_TTL_MS, callback)
    fun getAllDramaListByHeatType(callback: (List<DramaSummary>) -> Unit) = requestAllDramaListByHeatType(CACHE_TTL_MS, callback)
    fun loadDramaList(callback: (List<DramaSummary>) -> Unit) = requestAllDramaListByHeatType(CACHE_TTL_MS, callback)
    fun refreshUserInfo(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback)
    /**
     * Waits for the balance info, then reports an empty string, 0 and null, so callers learn only
     * that the load finished.
     */
    fun refreshData(callback: (String, Int, UserCenterData?) -> Unit) = refreshUserInfo { callback("", 0, null) }
    fun invokeIntCallback(text: String, callback: (String) -> Unit) = dealShowBalance(text, callback)
    fun findCurrentMaxWithdrawInfo(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback)
    fun receiveNewUserAward(onSuccess: ((ReceiveAwardBean) -> Unit)?, onError: ((String) -> Unit)?) = fetchDetail(onSuccess, onError)
    fun withRedPacketScanner(block: (RadarRedPacketsCenter) -> Unit) = block(RadarRedPacketsCenter.getInstance())
    var accelerateAdOpened = false
    var showTestAdSource = false
    fun checkAccelerateAdOpened(callback: (Boolean) -> Unit) = callback(accelerateAdOpened)
    fun getShowTestAdSource(callback: (Boolean) -> Unit) = callback(showTestAdSource)
    /**
     * A Kotlin interface that extends the function type. invoke forwards to onUserMode, so Java
     * code only implements onUserMode and can pass the object wherever a (String?) -> Unit is
     * expected.
     */
    interface UserModeCallback : (String?) -> Unit {
        fun onUserMode(userMode: String?)
        override fun invoke(userMode: String?) = onUserMode(userMode)
    }
}
