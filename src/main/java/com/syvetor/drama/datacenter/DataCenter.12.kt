package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaSummary
import unnamed.JsonCacheStore
import unnamed.MainThread2
import unnamed.PlayRecord
import unnamed.ReceiveAwardBean
import unnamed.RecommendList
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.UserCenterData
import unnamed.UserProfile

class DataCenter {

    companion object {
        const val TIMEOUT_MS = 30000L
        private const val CACHE_TTL_MS2 = 1800000L
        const val MAX_TIME = Long.MAX_VALUE
        const val MAX_TICKETS = 3
        const val MAX_ATTEMPTS = 2
        const val MODE_CACHED = 1

        @JvmField
        val KEY_PRIMARY = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        private val KEY_SECONDARY= StringDecoder.decode(byteArrayOf(),byteArrayOf())

        private val sharedInstance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return sharedInstance
        }
    }


    private var categoryId: Int? = null

    private var userBalance: UserProfile.BalanceInfo? = null

    private var balanceInfo: UserProfile.ActivityConfig? = null

    private var balanceInfo2: UserProfile.MemberInfo? = null

    private var listeners2: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    private var isBusy: AtomicBoolean = AtomicBoolean(false)


    private var currentStage = 0
    private var userInfo: UserProfile.UserStatistics? = null


    private var currentDrama2: DramaItem? = null


    private var episodeList: List<UserProfile.ViewedDrama>? = null
    private var fetchTime = 0L

    private var currentVersion = 0

    private var cachedDramas: List<DramaItem>? = null

    private var cachedAd: UserProfile.AdConfig? = null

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

    fun containsKeyword(text : String?) : Boolean{

        return text?.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()), false)?:false
    }

    fun fetchDetail(
        onSuccess: ((bean: ReceiveAwardBean) -> Unit)?,
        onError: ((e: String) -> Unit)?
    ) {
        DramaNetModel.getInstance()
            .requestHeartbeat({
                receiveAward2(this,onSuccess,onError,it)
            }, {
                onDramaListError(onError,it)
            })
    }

    fun getCarouselDramas(callback: (dramas: List<UserProfile.ActivityConfig.RecommendDrama>?) -> Unit) {
        if (balanceInfo != null) {
            callback(balanceInfo2?.recommendDramas)
        } else {
            ensureLoadedDelayed(callback = carouselDramasCallback(callback,this))
        }
    }

    fun getCarouselDetail(): UserProfile.MemberInfo.UserMemberInfo? {

        return balanceInfo2?.userMemberInfo
    }

    fun dealShowBalance(text: String, callback: (String) -> Unit) {
        ensureLoaded(dealShowBalanceCallback(text,callback,this))
    }

    fun dealShowWithdrawBalance(text: String, callback: (String) -> Unit) {
        ensureLoaded(withdrawBalanceCallback(text,callback,this))
    }

    fun dealShowFanli(text: String, callback: (String) -> Unit) {
        ensureLoaded(fanliCallback(text,callback,this))
    }

    fun getAddBalance(callback: (String,String) -> Unit) {
        ensureLoaded(addBalanceCallback(callback,this))
    }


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
            DramaNetModel.getInstance()
                .requestCount({
                    handleConfigResponse(this,it)
                }, {
                    onRequestError(this,it)
                })
        } else {
            MainThread2.runOnUiThread {
                runOrQueue(callback,this)
            }
        }
    }

    fun loadRecommendList(
        callback: (r: RecommendList) -> Unit
    ) {
        DramaNetModel.getInstance().requestRecommendList({
            parseCachedDramas(this,callback,it)
        }, {
            notifyFailure(callback,it)
        })
    }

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
                saveRequestCache(cached)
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
        record.sourceType = drama.sourceType
        DramaNetModel.getInstance().reportRecord(record,{
            applyBalanceJson(this,drama,onSuccess,onError,it)
        },{
            notifyError(onError,it)
        })


    }

    fun requestAllDramaListByHeatType(time: Long, callback: (list: List<DramaSummary>) -> Unit) {
        val st = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + st
        loadWithTimeout(cacheTime = time) { customs ->
            // build the lists off the main thread, deliver them on it
            TaskExecutor.getInstance().execute {
                val list = ArrayList<DramaSummary>()
                val activityConfig = balanceInfo
                if (activityConfig != null) {
                    if (activityConfig.dramaTypeConfigs != null) {
                        for (config in activityConfig.dramaTypeConfigs) {
                            if (config != null) {
                                val customHeat = DramaSummary()
                                customHeat.type = config.type
                                customHeat.typeName = config.typeName
                                customHeat.dramas = filterTicketsFor(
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

}
