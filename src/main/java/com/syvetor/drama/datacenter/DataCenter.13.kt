package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.MainThread2
import unnamed.ReceiveAwardBean
import unnamed.ServerTime
import unnamed.StringDecoder
import unnamed.StringListStore
import unnamed.TubeInfo
import unnamed.UserProfile

class DataCenter {

    companion object {
        const val MIN_CACHE_TIME = Long.MIN_VALUE
        const val TYPE_ONE = 1
        const val TYPE_THREE = 3
        const val MAX_CACHE_TIME = Long.MAX_VALUE
        const val TYPE_TWO = 2
        private const val LONG_CACHE_TIME = 1800000L
        const val SHORT_CACHE_TIME = 30000L

        @JvmField
        val CONSTANT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter
    }

    private var bannerId: Int? = null
    private var adConfig: UserProfile.AdConfig? = null
    private var balanceInfo: UserProfile.BalanceInfo? = null
    private var sourceType: Int? = null
    private var newUser: Boolean? = null
    private var requestCount = 0
    private var extraInfo: UserProfile.ExtraInfo? = null
    private var tubeInfo: TubeInfo? = null
    private var withdrawInfoList: List<UserProfile.WithdrawInfo>? = null
    private val loading = AtomicBoolean()
    private val listeners = CopyOnWriteArrayList<(List<DramaItem>) -> Unit>()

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
            getUserExpAndLevel { withdrawInfoFun(it) }
        }
    }

    fun updateBalanceTimes(times: Int) {
        val record = balanceInfo?.record
        if (record != null) {
            record.times = times
        }
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.query(query)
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
                uploadToCache(root)
            }
        }
    }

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

    fun isNewUser(callback: (Boolean) -> Unit) {
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.query(query)
        if (cached != null) {
            try {
                val profile = JSON.parseObject(cached, UserProfile::class.java)
                if (profile != null) {
                    newUser = profile.isNewUser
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

    fun getBalanceInfo(callback: (UserProfile.BalanceInfo) -> Unit) {
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.query(query)
        if (cached != null) {
            try {
                val profile = JSON.parseObject(cached, UserProfile::class.java)
                if (profile != null) {
                    balanceInfo = profile.balanceInfo
                }
            } catch (e: Exception) {
            }
        }
        val info = balanceInfo
        if (info != null) {
            info.signature = computeSignature(info, info.balance.toString())
            MainThread2.post { callback(info) }
            return
        }
        refreshFromCache {
            val loaded = balanceInfo
            if (loaded != null) {
                loaded.signature = computeSignature(loaded, loaded.balance.toString())
                MainThread2.post { callback(loaded) }
            }
        }
    }

    fun checkMemberUser(callback: ((Boolean) -> Unit)?) {
        memberUserWhetherItWorks(Long.MAX_VALUE, callback)
    }

    fun containsKeyword(text: String?): Boolean {
        if (text != null) {
            return text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    fun fetchStringList(firstCallback: (List<String>) -> Unit, secondCallback: (List<String>) -> Unit) {
        val list = StringListStore.getAll()
        DramaNetModel.getInstance().fetchTagLists(
            list,
            { dispatchStringLists(firstCallback, secondCallback, it) },
            { logVolleyError(it) }
        )
    }

    fun memberUserWhetherItWorks(time: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexNeedConfig(time) {
            if (pendingTask != null) {
                val status = memberInfo?.status
                if (status != null) {
                    val state = status.state
                    if (state == 20) {
                        isReady = true
                        MainThread2.post { callback?.invoke(true) }
                        return@requestIndexNeedConfig
                    }
                    if (state == 0) {
                        MainThread2.post { callback?.invoke(false) }
                        if (shouldRetry()) {
                            requestIndex {}
                            isReady = false
                        }
                        return@requestIndexNeedConfig
                    }
                    // 未到期仍视为有效
                    if (ServerTime.getInstance().currentTimeMillis() < status.expireTime) {
                        isReady = true
                        MainThread2.post { callback?.invoke(true) }
                        return@requestIndexNeedConfig
                    }
                }
                MainThread2.post { callback?.invoke(false) }
            }
        }
    }

    fun receiveEarn(type: Int, index: Int, amount: Int, extra: String?, callback: (String) -> Unit) {
        DramaNetModel.getInstance().receiveEarn(
            type, index, amount, extra,
            { handleEarnReceive(callback, it) },
            { onLoadError(callback, it) }
        )
    }

    fun receiveAward(
        dramaInfo: DramaInfo,
        coin: Double?,
        callback: ((ReceiveAwardBean) -> Unit)?,
        errorCallback: ((String) -> Unit)?
    ) {
        DramaNetModel.getInstance().receiveAward(
            coin,
            { onAwardReceived(callback, errorCallback, it) },
            { onLoadFailed(errorCallback, it) }
        )
    }
}
