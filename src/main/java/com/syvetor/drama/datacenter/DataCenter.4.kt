package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BigDecimalUtils
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter {
    private var balanceInfo: UserProfile.BalanceInfo? = null
        private var balanceInfo2: UserProfile.MemberInfo? = null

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
                                    val coeff = java.math.BigDecimal(cfg.withdrawRatio).multiply(java.math.BigDecimal(0.01)).toString()
                                    val amt1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + coeff
                                    val added = BigDecimalUtils.divideString(s, coeff, 4).toString()
                                    val sub = BigDecimalUtils.formatNumberSafe(added)
                                    val amt2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + added
                                    return sub
                                }
                            }
                        }
                    }
            }
        }
        return BigDecimalUtils.formatNumberSafe(s)
    }

    private fun saveSelection(selection: Int) {
        if (selection == -1) return
        val cfg = balanceInfo ?: return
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
            root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(balanceInfo)))
            uploadObject(root)
        } catch (_: Exception) {
        }
    }

    private var cacheKey: String? = null

    private var userInfo: UserProfile.UserStatistics? = null

    private var fetchTime: Long = 0L

    private var deviceId: Long = 0L

    private var pageNumber: Int = 0

    private fun uploadArray(array: JSONArray?) {
        val obj = array ?: return
        val q = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val raw = JsonCacheStore.getCachedValue(q) ?: return
        try {
            val root = JSONObject(raw)
            root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
            uploadObject(root)
        } catch (_: Exception) {
        }
    }

    private lateinit var isBusy: AtomicBoolean

    private var listeners2: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    private fun findItem(s: String, list: List<DramaItem>): DramaItem? {
        list.forEach {
            if(it.idText==s){
                return DramaItem.copy(it)
            }
        }
        return null
    }

    companion object {
        const val MIN_TIMESTAMP = Long.MIN_VALUE
        const val MAX_TIME = Long.MAX_VALUE
        const val MAX_ATTEMPTS = 2

        private val singleton: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = singleton

        private fun notifyIndex(index: ((Int) -> Unit)?, idx: Int) {
            index?.invoke(idx)
        }

        private fun notifyFailure(ie: (Any?) -> Unit, e: VolleyError) {
            MainThread2.post { callbackWithNull(ie) }
        }

        private fun notifyMessage(msg: ((String) -> Unit)?) {
            msg?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyResult(callback: (Any?) -> Unit, cfg: UserProfile.ActivityConfig.UnlockEpisodeConfig) {
            callback.invoke(cfg.globalUnlockEpisode)
        }

        private fun handleConfigResponse(center: DataCenter, json: JSONObject) {
            val obj =
                json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ?: return
            val n = obj.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            val q = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), n)
            }
            JsonCacheStore.putCachedValue(q)
            MainThread2.post { applyPageNumber(center, n) }
        }
    }
}
