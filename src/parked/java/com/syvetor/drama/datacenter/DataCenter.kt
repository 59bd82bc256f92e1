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

class DataCenter {

    companion object {

        @JvmField
        val KEY_PRIMARY: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val KEY_SECONDARY: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_TTL_MS = 10 * 60 * 1000L

        private const val CACHE_TTL_MS2 = 30 * 60 * 1000L

        private val instanceLazy: Lazy<DataCenter> = lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return instanceLazy.value
        }

        const val MAX_TIME = Long.MAX_VALUE

        const val MIN_TIMESTAMP = Long.MIN_VALUE

        const val MODE_CACHED = 1

        const val MAX_ATTEMPTS = 2

        const val TIMEOUT_MS = 30 * 1000L

        const val MAX_TICKETS = 3

    }

    private var memberInfo: UserProfile.MemberInfo? = null
    private var id: String? = null
    private var pageNumber: Int = 0
    private var episodeList: List<UserProfile.ViewedDrama>? = null
    private var cachedVersion: Int? = null
    private var currentDrama: DramaItem? = null
    private var packageIndex: Int = 0
    private var cachedAd: UserProfile.AdConfig? = null
    private var isLoaded: Boolean = false
    private var videoList: List<DramaItem>? = null
    private var defaultEpisodeCount: Int = 0
    private var cachedLevel: Int? = null
    private var indexConfig: UserProfile.IndexConfig? = null
    private var cacheStringKey: String? = null
    private var lastWatchedDrama: DramaItem? = null
    private var balanceState: UserProfile.BalanceInfo? = null
    private var cachedCount: Int? = null
    private var dramaInfoList: List<DramaInfo>? = null
    private var cachedFlag: Boolean? = null
    private var currentStage: Int = 0
    private var cachedStats: UserProfile.UserStatistics? = null
    private var fetchTime: Long = 0L
    private var configInfo: ConfigInfo? = null
    private var classify: List<UserProfile.WithdrawInfo>? = null
    private var loadState: Int = 0
    private var failedTime = 0

    /**
     * 初始化 DataCenter 对象
     */
    init {
        val cacheJson = JSONObject()
        cacheJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        JsonCacheStore.register(cacheJson)
    }

    private var cacheTimestamp: Long = -1L
    private val isRequesting: AtomicBoolean = AtomicBoolean(false)
    private val statusListeners: CopyOnWriteArrayList<(Boolean) -> Unit> =
        CopyOnWriteArrayList()
    private var lastElapsedMs = -1L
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
    private var isBusy = AtomicBoolean(false)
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
        if (list != null) {
            episodeList = list
            if (jsonArray != null) {
                val cacheJson = JSONObject()
                cacheJson.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                )
                val until = JsonCacheStore.getCachedValue(cacheJson)
                // 缓存数据存在时写入新的列表
                if (until != null) {
                    try {
                        val cacheData = JSONObject(until)
                        cacheData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonArray)
                        saveCachedJson(cacheData)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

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
                    saveCachedJson(cacheData)
                } catch (e: Exception) {
                }
            }
        }

    }

    // 距离上次获取短剧列表的时间不超过 l 毫秒
    private fun isCacheFresh(l: Long): Boolean {
        return lastElapsedMs > 0 && SystemClock.elapsedRealtime() - lastElapsedMs <= l
    }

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
        val items = dramaInfoList
        if (items != null && !loading.get() && isCacheFresh(MAX_TIME)) {
            MainThread2.post {
                deliverFilteredItems(ie, items)
            }
        } else {
            listeners.add(ie)
        }
    }

    private fun emitAllDramaList(l: Long, emitter: ObservableEmitter<List<DramaItem>>) {
        loadAllDramaList(l) { list ->
            MainThread2.execute {
                emitter.onNext(list)
            }
        }
    }

    private fun onDramaListError(ie: (List<DramaItem>) -> Unit, e: VolleyError) {
        MainThread2.post {
            notifyListError(ie)
        }
    }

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

    private fun parseCachedDramas(ie: (List<DramaInfo>) -> Unit, json: JSONObject?) {
        if (json != null) {
            val data = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            try {
                val r = JSON.parseObject(data, DramaListResponse::class.java)
                MainThread2.post {
                    invokeWithResult(ie, r)
                }
                return
            } catch (e: Exception) {

            }

        }
        MainThread2.post {
            notifyNull(ie)
        }
    }

    /**
     * 获取短剧列表，缓存未过期时直接返回，请求中时排队等待结果
     * */
    private fun requestDramaItems(l: Long, ie: (List<DramaInfo>) -> Unit) {
        val items = dramaInfoList
        if (items != null && isWithinInterval(l, lastElapsedMs)) {
            MainThread2.post {
                deliverFiltered(ie, items)
            }
            return
        }
        if (loading.compareAndSet(false, true)) {
            listeners.add(ie)
            ComponentManager.getInstance().getDramaComponent()
                .requestDramaList(AppUtils2.getApplication()) { list: List<DramaInfo> ->
                    MainThread2.post {
                        dramaInfoList = list
                        lastElapsedMs = SystemClock.elapsedRealtime()
                        MainThread2.post {
                            for (callback in listeners) {
                                callback?.invoke(filterList(list))
                            }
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
    private fun onFetchFailed(ie: ((Int) -> Unit)?, e: VolleyError) {
        MainThread2.post {
            notifyFetchFailed(ie)
        }
        val stage = currentStage - 1
        saveStage(if (stage < 0) 0 else stage, pageNumber)
    }

    private fun refreshConfig(z: Boolean, ie: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance()
            .requestConfig(
                z,
                { json -> onConfigLoaded(elapsedRealtime, ie, z, json) },
                { e -> callbackErrorFalse(ie, e) },
            )
    }

}
