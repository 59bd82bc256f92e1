package com.syvetor.drama.datacenter

import android.os.SystemClock
import io.reactivex.ObservableEmitter
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {

    private var userInfo: UserProfile.UserStatistics? = null
    private var deviceId: Long = 0L
    private var balanceData: UserProfile.BalanceInfo? = null
    private var cachedCategories: List<UserProfile.WithdrawInfo>? = null
    private var expireTime: Long = 0L
    private var bannerId: Int? = null
    private var cacheTimestamp: Long = 0L
    private var indexNeedConfig: Boolean? = null
    private var balanceInfo: UserProfile.ActivityConfig? = null
    private var cachedDramas: List<DramaItem>? = null
    private var cachedSearchResults: List<DramaInfo>? = null
    // 状态变更监听
    private var listeners2 =
        java.util.concurrent.CopyOnWriteArrayList<(Int) -> Unit>()


    companion object {
        const val MAX_ATTEMPTS = 2

        private val holder: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = holder

        const val MODE_CACHED = 1
        const val MAX_TICKETS = 3

        // 缓存过期时间（10分钟）
        private const val CACHE_TTL_MS = 10 * 60 * 1000L

        const val MAX_TIME = Long.MAX_VALUE

        private fun handleEarnReceive(
            center: DataCenter,
            callback: (String?) -> Unit,
            response: JSONObject
        ) {
            response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { data ->
                data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val seatPrice = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                if (seatPrice != -1.0) {
                    center.updateSeatPrice(seatPrice, null, null, null)
                }
                center.fetchBalanceInfo { balance ->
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

        private fun notifyFailure(
            callback: (List<DramaInfo>) -> Unit,
            error: Throwable
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThread2.post { invokeCallback(callback) }
        }

        private fun loadDramaList(
            callback: (List<DramaItem>) -> Unit,
            center: DataCenter,
            window: Long,
            dramas: List<DramaItem>?
        ) {
            if (dramas == null) {
                callback(arrayListOf())
                return
            }
            val cached = center.cachedDramas?.takeIf {
                center.isWithinWindow(window, center.expireTime)
            }
            if (cached != null) {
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
                callback(cached
                    .filter { drama ->
                        drama.idText?.let { !excludedIds.contains(it) } != false
                    }
                    .map { drama -> DramaItem.copy(drama) }
                )
            } else {
                center.expireTime = SystemClock.elapsedRealtime()
                val copies = dramas.map { drama -> DramaItem.copy(drama) }
                center.cachedDramas = dramas
                callback(copies)
            }
        }

        private fun emitAllDramaList(
            center: DataCenter,
            window: Long,
            emitter: ObservableEmitter<List<DramaInfo>>
        ) {
            center.requestDramaItems(window) { dramas ->
                MainThread2.execute { emitter.onNext(dramas) }
            }
        }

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
    }

    private fun isRecentlyRefreshed(window: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (deviceId > 0 && (SystemClock.elapsedRealtime() - deviceId) <= window) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

}
