package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.syvetor.drama.model.DramaNetModel
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.BigDecimalUtils
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaSummary
import unnamed.JsonCacheStore
import unnamed.MainThread
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter {

    private var balanceInfo: UserProfile.ActivityConfig? = null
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

    private var cacheTag: String? = null

    private var defaultEpisodeCount: Int = 0
    private var episodeList: List<UserProfile.ViewedDrama>? = null

    private var userBalance: UserProfile.BalanceInfo? = null

    private var extraInfo: UserProfile.ExtraInfo? = null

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

    private var dramaCache = HashMap<Int, List<DramaItem>>()


    /**
     * 请求全量剧数据
     * **/
    fun requestAllDramaListByFirstHeatType(pageSize:Long,callback:(List<DramaSummary>)->Unit){
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startTimeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        loadAll(Long.MAX_VALUE,pageSize){ dramas->
            callback.invoke(ArrayList(dramas))
        }
    }

    /**获取汇率文字*/
    fun formatRatioText(balance: UserProfile.BalanceInfo, minBalanceForWithdraw:String):String{
        val withdrawInfo = balance.userWithdrawInfo
        if (withdrawInfo != null) {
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
        requestDramaZP(Long.MIN_VALUE){ dramas ->
            var resultList = ArrayList<DramaItem>()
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
            val pageIndex = getPageIndex()
            callback(isLotteryAndLevelWithdrawVersion,pageIndex)
        }
    }


    fun reportEvent(drama: DramaItem, action: String, viewOrder: Int, ext: Int, interaction: String, stage: String, timeout: Int, successCallback: ((Int) -> Unit)?, errorCallback: ((String) -> Unit)?) {
        val eventText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + action +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + viewOrder +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ext
        DramaNetModel.getInstance().reportEvent(action, viewOrder, ext, interaction, stage, timeout, { response ->
            handleResponse(ext, drama, errorCallback, successCallback, response)
        }, { error ->
            onFetchFailed(errorCallback, error)
        })
    }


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
        userBalance?.userWithdrawInfo?.reachConfigAllWithdrawTimes = withdrawTimes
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
                saveData(bb)
            }
        }
    }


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

    fun addUserExp(expValue: Long, callback: (Boolean) -> Unit) {
        getUserExpAndLevel { curExp, _ ->
            val resultExp = expValue + curExp
            val keyToDelete = JSONObject()
            keyToDelete.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cacheKey = JsonCacheStore.getCachedValue(keyToDelete)
            val bb = JSONObject(cacheKey)
            bb.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), resultExp)
            saveData(bb)
        }
    }


    companion object {
        @JvmField
        val ENCODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MAX_TIME = Long.MAX_VALUE
        private const val CACHE_TTL_MS2 = 30 * 60 * 1000L

        const val MODE_CACHED=1

        const val MAX_ATTEMPTS = 2
        const val MAX_TICKETS = 3

        private val sharedInstance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = sharedInstance


    }

}
