package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DateUtils2
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserCenterData
import unnamed.UserProfile

class DataCenter private constructor() {

    companion object {
        const val MODE_CACHED = 1

        private const val CACHE_TTL_MS2 = 30 * 60 * 1000L
        const val TIMEOUT_MS = 30_000L

        private val instanceLazy: Lazy<DataCenter> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = { DataCenter() })
        fun getInstance(): DataCenter = instanceLazy.value

        private fun <T> callbackWithNull(callback: (T?) -> Unit) { callback(null) }

        private fun notifyCallback(callback: ((String) -> Unit)?) { callback?.invoke(StringDecoder.decodeString(ByteArray(0), ByteArray(0))) }

        private fun notifyEmpty2(callback: ((String) -> Unit)?) { callback?.invoke(StringDecoder.decodeString(ByteArray(0), ByteArray(0))) }

        private fun callbackErrorFalse(callback: (Boolean) -> Unit, e: VolleyError) { callback(false) }

        private fun logVolleyError(e: VolleyError) { StringDecoder.decodeString(ByteArray(0), ByteArray(0)); e.toString() }

        private fun notifyWithBean(callback: ((UserCenterData) -> Unit)?, bean: UserCenterData) { callback?.invoke(bean) }

        fun requestIndexConfig(center: DataCenter, timeout: Long, callback: (Boolean) -> Unit) { center.requestIndexNeedConfig(timeout, callback) }

        fun getIndexConfig(center: DataCenter) = center.indexConfig

        fun getListeners2(center: DataCenter) = center.listeners

        fun getLoading(center: DataCenter) = center.loading
    }

    private val listeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private val loading = AtomicBoolean(false)
    private var loadState = 0
    private var cachedConfig: TubeInfo? = null
    private var cachedCategories: MutableList<UserProfile.WithdrawInfo>? = null
    private var balanceInfo: UserProfile.ActivityConfig? = null
    private var indexConfig: UserProfile.BalanceInfo? = null
    private var episodeList: MutableList<UserProfile.ViewedDrama>? = null
    private var userInfo: UserProfile.UserStatistics? = null
    private var failureCount = 0
    private var defaultEpisodeCount = 0

    fun isReady() = loadState == 2

    fun getMovieInfo() = cachedConfig

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        balanceInfo?.let { callback(it.viewFinishEpisodeRatio) } ?: run {
            ensureLoaded(this, 0L) { getPendingTask(this)?.let { callback(it.viewFinishEpisodeRatio) } }
        }
    }

    fun requestDramaDetail(dramaIds: List<String>, callback: (List<DramaItem>) -> Unit) {
        fetchDramas(dramaIds, -1L, requestDramaDetailCallback(dramaIds, this, callback))
    }

    fun requestDramaDetail(dramaId: String, callback: (DramaItem) -> Unit) {
        val dramaIds = ArrayList<String>()
        dramaIds.add(dramaId)
        requestDramaDetail(dramaIds, requestDramaDetailSingleCallback(callback))
    }

    private fun markSelectedEpisodes(dramaId: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.zpDrama.dramaId == dramaId) {
                var selected = DramaItem.copyOf(item)
                val allEpisodes = TreeSet<DramaItem.Episode>()
                for (i in 0 until selected.zpDrama.totalEpisodes) allEpisodes.add(DramaItem.Episode.create(i + 1, true))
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
                allEpisodes.removeAll(selectedEpisodes)
                allEpisodes.addAll(selectedEpisodes)
                selected.episodes = ArrayList(allEpisodes)
                selected.finishedEpisodes?.let { it ->
                    for (range in it) {
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isEmpty()) continue
                        try {
                            if (parts.size > 1) {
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

    private fun saveEpisode(viewedDrama: UserProfile.ViewedDrama?, jsonObject: JSONObject?) {
        if (viewedDrama == null) return
        var foundIndex = episodeList?.indexOfFirst { viewedDrama.id == it.id } ?: -1
        if (foundIndex != -1) episodeList?.set(foundIndex, viewedDrama)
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
                    saveCache(this, cacheJson, 0L)
                }
            } catch (ignored: Exception) {}
        }
    }

    private fun requestIndexNeedConfig(timeout: Long, callback: (Boolean) -> Unit) { ComponentManager.getInstance().getDramaProvider().requestIndexNeedConfig(requestConfigOrQueue(timeout, this, callback)) }

    fun requestIndex(callback: ((Boolean) -> Unit)?) { checkMemberWhetherItWorks(1000L, callback) }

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
                        requestIndexNeedConfig(Long.MIN_VALUE, resetIndexCallback)
                    }
                    return parsed
                }
            } catch (ignored: Exception) {}
        }
        return null
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        if (failureCount > 0) { callback(failureCount); return }
        val cacheObject = JSONObject()
        cacheObject.put(StringDecoder.decodeString(ByteArray(0), ByteArray(0)), StringDecoder.decodeString(ByteArray(0), ByteArray(0)))
        JsonCacheStore.getCachedValue(cacheObject)?.let {
            try {
                JSON.parseObject(it, UserProfile::class.java)?.let { parsed ->
                    failureCount = parsed.withdrawGuide
                    callback(failureCount)
                    return
                }
            } catch (ignored: Exception) {}
        }
        ensureLoaded(this, 0L, withdrawGuideCallback(callback, this))
    }

    fun hasSpecialSuffix(s: String?) = s?.contains(StringDecoder.decodeString(ByteArray(0), ByteArray(0))) ?: false

    fun findCurrentMaxWithdrawInfo(movieTicketBalanceBean: UserCenterData, withdrawInfo: (UserProfile.WithdrawInfo) -> Unit) {
        requestIndexNeedConfig(Long.MAX_VALUE) { getUserExpAndLevel(findCurrentMaxWithdrawInfoCallback(this, withdrawInfo, movieTicketBalanceBean)) }
    }
}
