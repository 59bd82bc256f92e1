package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {

    companion object {
        @JvmField
        val KEY_PRIMARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_SECONDARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MAX_TIME = Long.MAX_VALUE
        const val MIN_TIMESTAMP = Long.MIN_VALUE
        const val MODE_CACHED = 1
        const val MAX_ATTEMPTS = 2
        const val MAX_TICKETS = 3
        const val TIMEOUT_MS = 30000L
        private const val CACHE_TTL_MS = 600000L
        private const val CACHE_TTL_MS2 = CACHE_TTL_MS * 3

        private val instanceLazy = lazy { DataCenter() }

        private fun loadInstance(): DataCenter {
            return instanceLazy.value
        }

        fun getInstance(): DataCenter {
            return loadInstance()
        }
    }

    private var listeners2 = CopyOnWriteArrayList<Function1<Int?, Unit?>?>()

    private var loadState = 0

    private var lastElapsedMs: Long = 0L

    private var balanceInfo: UserProfile.BalanceInfo? = null

    private var currentSelectedDrama: DramaItem? = null
    fun getCurrentDrama2(): DramaItem?
    {
        return currentSelectedDrama
    }

    private var currentStage: Int = 0
    private var pageNumber: Int = 0

    private var cacheKey: String? = null

    private var userInfo: UserProfile.UserStatistics? = null



    /**
     * 检查当前余额是否可提现
     * @param couldWithDrawFun 回调函数，返回是否可提现
     */
    fun currentBalanceCouldWithDraw(couldWithDrawFun: Function1<Boolean?, Unit?>)
    {
        checkLotteryAndLevelWithdraw { r1 ->
            if (r1)
            {
                fetchWithdrawInfo(DataCenterCurrentBalanceCouldWithDraw11(couldWithDrawFun,this))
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
        requestIndexNeedConfig(-1) {
            getUserExpAndLevel(DataCenterNextBalanceCouldWithDrawInfo11(this, withdrawInfoFun))
        }
    }

    /**
     * 获取抽奖与等级提现的版本
     * @param callback 回调函数，返回版本号
     */
    fun getLotteryAndLevelWithdrawVersion(callback: Function1<Int?, Unit?>)
    {
        if (loadState != 0)
        {
            callback.invoke(loadState)
            return
        }
        requestIndexConfig(callback = DataCenterGetLotteryAndLevelWithdrawVersion1(callback, this))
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
                    currentStage = info.currMovieTicket
                    pageNumber = info.totalMovieTicket
                }
            }
        }
        catch (e: Exception)
        {
        }

        checkExpired(CACHE_TTL_MS2, RequestUserMovieTicket3(callback,this))

    }

    /**
     * 请求用户统计数据
     * @param callback 回调函数，返回用户统计数据
     */
    fun requestUserStatisticalData(callback: Function1<UserProfile.UserStatistics?, Unit?>)
    {
        checkExpired(CACHE_TTL_MS2){
            MainThread2.runOnMain {
                val data = getUserInfo(this)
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
                fetchRange(this, MAX_TIME, cacheTime, DataCenterRequestDramaListHistory1_1_2(this,callback))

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


        requestIndexNeedConfig(timeStamp){

            val activityConfig = getPendingTask(this)
            if (activityConfig != null)
            {
                val topDramaConfigs = activityConfig.topDramaConfigs
                if (topDramaConfigs != null)
                {
                    // 取第一个不在排除列表中的剧
                    for (zpDrama in topDramaConfigs) {
                        if (zpDrama == null) continue

                        val dramaItem2 = ArrayList<DramaItem>()
                        val excludeIds = ArrayList<String>()
                        getPendingTask(this)?.let { activityConfig->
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

                            applyDramaItem(drama)

                            getPendingTask(this)?.also {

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
        getUserMode {
            if (it == null){
                isMemberUser(DataCenterIsWeakNoYIP11(callback))
            } else {
                callback.invoke(false)
            }
        }

    }

}
