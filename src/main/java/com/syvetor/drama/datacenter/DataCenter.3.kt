package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.ConfigHolder
import unnamed.DebugFlags
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 单例数据中心
 */
class DataCenter private constructor() {

    //region 常量配置
    companion object {
        private val dataCenter by lazy { DataCenter() }
        private const val CACHE_TTL_MS: Long = 600000L
        private const val CACHE_TTL_MS2: Long = 1800000L

        const val MAX_ATTEMPTS = 2

        @JvmField
        val KEY_PRIMARY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_SECONDARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        const val MIN_TIMESTAMP = Long.MIN_VALUE
        const val MAX_TIME = 9223372036854775807L
        const val TIMEOUT_MS = 30_000L

        fun getInstance(): DataCenter {
            return dataCenter
        }

        private fun onRequestError(callback: ((String) -> Unit)?, error: VolleyError) {
            MainThread2.post {
                callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun onRequestFailed(callback: (String) -> Unit, error: VolleyError) {
            MainThread2.post { handleRequestFailure(callback) }
        }

        private fun notifyError(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyEmptyResult(callback: (Any?) -> Unit) {
            callback(null)
        }

        private fun onLoadFailed(callback: ((String) -> Unit)?, error: VolleyError) {
            MainThread2.post { handleLoadFailure(callback) }
        }

        private fun onListReceived(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
            MainThread2.post { deliverList(list, callback) }
        }
    }
    //endregion

    //region 状态字段

    private val isRequesting = AtomicBoolean(false)

    private val listeners3 = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var lastListMs: Long = MIN_TIMESTAMP
    private val loading = AtomicBoolean(false)

    private var currentDrama: DramaItem? = null

    private var cachedSearchResults: List<DramaInfo>? = null

    private var expireTime: Long = MIN_TIMESTAMP
    private var cacheTimestamp: Long = MAX_TIME
    private var isLoaded = false
    private fun copyList(list: List<DramaInfo>): List<DramaInfo> {
        return list.mapTo(ArrayList()) { it }
    }

    @SuppressLint("CheckResult")
    private fun loadAll(startTime: Long, timeoutMs: Long, callback: (List<DramaItem>) -> Unit) {
        val sourceObservable1 = Observable.create<List<DramaItem>> {
            emitAllDramaList(startTime, it)
        }
        val sourceObservable2 = Observable.create<Boolean> {
            emitConfigReady(startTime, it)
        }
        val sourceObservable3 = Observable.create<List<DramaItem>> {
            emitDramaList(startTime, it)
        }
        val merger = getCachedSeriesList(timeoutMs)
        Observable.zip(sourceObservable1, sourceObservable2, sourceObservable3) { list1, ready, list3 ->
                merger(list1, ready, list3)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ onListLoaded(callback, startTime, it) }, { onLoadError(callback, it) })
    }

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

    private var fetchTime: Long = MIN_TIMESTAMP
    private var cachedFlag: Boolean? = null


    private var cachedCategories: List<UserProfile.WithdrawInfo>? = null


    private var loadState = -1
    private var defaultEpisodeCount = -1
    private var balanceInfo: UserProfile.ActivityConfig? = null
    private var balanceInfo2: UserProfile.MemberInfo? = null
    private var bannerId: Int? = null
    private var currentVersion = -1
    private var cachedCode: Int? = null
    private var cacheKey: String? = null
    private var cacheTag: String? = null
    private var cachedAd: UserProfile.AdConfig? = null
    private var failureCount = 0
    private var categoryId: Int? = null


    private var lastBalanceInfo: UserProfile.BalanceInfo? = null
    private var currentStage = -1
    private var pageNumber = 0
    private var userInfo: UserProfile.UserStatistics? = null
    private var episodeList: List<UserProfile.ViewedDrama>? = null

    private fun findDrama(s: String?, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.gzType == s) return item
        }
        return null
    }

    private fun checkExpired(time: Long, callback: (Boolean) -> Unit) {
        fetchRange(time, callback)
    }

    private var lastElapsedMs = MIN_TIMESTAMP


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
        val data = obj?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val profile = JSON.parseObject(data, UserProfile::class.java)
            if (profile != null) {
                if (applyActivity) {
                    center.balanceInfo = profile.activityConfig
                }
                if (center.bannerId == null) {
                    center.bannerId = profile.bannerId
                }
                center.cacheKey = profile.cacheKey
                val msg1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + profile.cacheKey
                center.cacheTag = profile.cacheTag
                val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + profile.cacheTag
                center.loadState = profile.loadState
                center.cachedFlag = profile.newUser
                center.lastBalanceInfo = profile.balanceInfo
                center.currentStage = profile.currentStage
                center.pageNumber = profile.pageNumber
                center.userInfo = profile.userStatistics
                center.episodeList = profile.viewedDramas
                center.cachedCategories = profile.withdrawInfos
                center.defaultEpisodeCount = profile.defaultEpisodeCount
                center.balanceInfo2 = profile.memberInfo
                center.currentVersion = profile.currentVersion
                center.fetchTime = profile.fetchTime
                center.cachedCode = profile.cachedCode
                center.categoryId = profile.categoryId
                if (UserUtil.getNewUser() == null) {
                    UserUtil.setNewUser(profile.newUser)
                }
                center.failureCount = profile.failureCount
                val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + profile.failureCount
                center.cachedAd = profile.adConfig
                ConfigHolder.getInstance().update(profile.globalConfig)
                center.sendReport(JSONObject(data), requestTime)
                MainThread2.execute({ onUserStateLoaded(center) }, true)
                callback(true)
                return
            }
        }
        callback(false)
    }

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

}
