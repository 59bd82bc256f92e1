package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.MainThread
import unnamed.RequestResult
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserCenterData
import unnamed.UserProfile

class DataCenter private constructor() {
    private var currentVersion = 0
    private var cachedConfig: TubeInfo? = null
    private var defaultEpisodeCount = 0
    private var cachedBalance: UserProfile.BalanceInfo? = null
    private var goodsHolder: UserProfile.GoodsHolder? = null
    private var bannerId: Int? = null
    private var currentStage = 0
    private var userInfo: UserProfile.UserStatistics? = null
    private var cachedCategories: List<UserProfile.WithdrawInfo>? = null
    private var currentDrama: DramaItem? = null
    private var cachedCode: Int? = null
    private var cachedDramas: List<DramaItem>? = null
    private var dramaCache = HashMap<Int, List<DramaItem>>()
    private var failureCount = 0
    private var cacheTimestamp: Long = 0
    private fun filterTickets(
        now: Long, dropIds: List<String>, typeCode: Int, poolLabel: String?,
        rules: List<UserProfile.IndexInfo.Config.SpecialIdxConfig?>?, source: List<DramaItem>
    ): List<DramaItem> {
        if (dramaCache.containsKey(typeCode)) {
            val cached = dramaCache[typeCode]
            if (cached != null && isWithinWindow(now, cacheTimestamp)) {
                val fromCache: MutableList<DramaItem> = ArrayList()
                for (i in cached) if (!dropIds.contains(i.getIdText())) fromCache.add(DramaItem.copy(i))
                return fromCache
            }
        }
        val base: MutableList<DramaItem> = ArrayList()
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
                    anchored[k.idx] = i
                }
            }
        }
        base.removeAll(rearranged)
        base.removeAll(directive)
        val anchor = sortedSetOf<Int>()
        anchor.addAll(anchored.keys)
        for (i in anchor) {
            val t = anchored[i] ?: continue
            if (base.size > i) {
                if (i > 0) base.add(i - 1, t)
            } else base.add(t)
        }
        base.addAll(0, directive)
        dramaCache[typeCode] = base
        cacheTimestamp = SystemClock.elapsedRealtime()
        val out: MutableList<DramaItem> = ArrayList()
        for (i in base) out.add(DramaItem.copy(i))
        return out
    }
    private fun updateSeatPrice(bid: Double?, cover: Double?, episode: Int?, reents: Int?) {

        val u = JSONObject()
        u.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val src = JsonCacheStore.getCachedValue(u)
        val obj = JSONObject(src)
        val cur = obj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val balanceInfo = cachedBalance
        if (balanceInfo != null) {
            bid?.let { b ->
                balanceInfo.balance = b
                cur?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balanceInfo.balance)
                val text = formatSeatText(balanceInfo, b.toString())
                balanceInfo.showBalance = text
                cur?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balanceInfo.showBalance)
            }
            episode?.let { e -> cur?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), e) }
            reents?.let { r -> cur?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), r) }
        }
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cur)
        saveUserCache(obj)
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
                movieTicketBalanceBean.balance, movieTicketBalanceBean.rewardBalance,
                movieTicketBalanceBean.episodeCount, movieTicketBalanceBean.unlockCount
            )
            saveStage(movieTicketBalanceBean.stage, movieTicketBalanceBean.stageProgress)
            if (json.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                updateScore(json.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
            }
            saveUserInfo(
                movieTicketBalanceBean.userStatistics,
                json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            uploadArray(json.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            saveDramaList(
                movieTicketBalanceBean.viewedDramas,
                json.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            movieTicketBalanceBean.defaultEpisodeCount = defaultEpisodeCount
            saveRequestParams(movieTicketBalanceBean.requestTime, movieTicketBalanceBean.requestType)
            dealShowBalance(movieTicketBalanceBean.ticketBalance.toString()) { text ->
                movieTicketBalanceBean.showTicketBalance = text
            }
            dealShowBalance(movieTicketBalanceBean.balance.toString()) { text ->
                movieTicketBalanceBean.showBalance = text
            }
            applyEpisodeSelection(drama, false)
            getUserMode { mode ->
                if (containsKeyword(mode)) {
                    DramaCommonWebView.instance.refreshPage()
                }
            }
            MainThread.post { notifyWithBean(onSuccess, movieTicketBalanceBean) }
        } else {
            MainThread.post { notifyDone(onFailure) }
        }
    }

    private fun deliverCopiedList(callback: (List<DataItem>) -> Unit, list: List<DataItem>) {
        callback(copyToArrayList(list))
    }

    private fun checkOperateMode() {
        OperateModeUtil.instance.fetchMode { mode ->
            if (OperateModeUtil.instance.isOperateMode(mode)) {
                loadCount { }
            }
        }
    }

    private fun onRequestError(error: VolleyError) {
        MainThread.post { handleRequestError() }
    }

    private fun deliverBalance(callback: (UserProfile.BalanceInfo) -> Unit, balanceInfo: UserProfile.BalanceInfo) {
        callback(balanceInfo)
    }

    private fun deliverResult(callback: (RequestResult?) -> Unit, result: RequestResult?) {
        callback(result)
    }

    companion object {
        const val MAX_TIME: Long = 9223372036854775807L
        const val MIN_TIMESTAMP: Long = Long.MIN_VALUE
        @JvmField
        val KEY_PRIMARY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_SECONDARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_TTL_MS2: Long = 1800000
        private val dataCenter: DataCenter by lazy { DataCenter() }
        val instance: DataCenter
            get() = dataCenter
        const val MAX_ATTEMPTS: Int = 2
        const val TIMEOUT_MS: Long = 30000
        const val MODE_CACHED: Int = 1
    }
}
