package com.syvetor.drama.datacenter

import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppUtils2
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {

    private val listeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private val isRequesting = AtomicBoolean(false)
    private var pageNumber: Int = 1

    private var balanceInfo: UserProfile.BalanceInfo? = null

    private var episodeList: List<UserProfile.ViewedDrama>? = null

    private var isLoaded: Boolean = false

    private var bannerId: Int? = null
    private var userInfo: UserProfile.UserStatistics? = null
    private var currentVersion: Int = 0
    private var cacheTag: String? = null
    private var isBusy = AtomicBoolean(false)
    private var listeners2 = CopyOnWriteArrayList<(Int) -> Unit>()

    companion object {
        private const val TEN_MINUTES_MS = 600000L
        const val MIN_TIMESTAMP = Long.MIN_VALUE
        const val RESULT_SUCCESS = 1
        const val RESULT_ERROR = 3
        const val RESULT_FAILED = 2
        private const val THIRTY_MINUTES_MS = 1800000L
        const val THIRTY_SECONDS_MS = 30000L

        @JvmField
        val DATA_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        private fun emitAllDramaListResult(center: DataCenter, timestamp: Long, emitter: ObservableEmitter<Boolean>) {
            center.requestIndexNeedConfig(timestamp) { success ->
                MainThread2.post { emitter.onNext(success) }
            }
        }

        private fun emitDramaDetailByDramaId(ids: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
            val dramaIds = ArrayList<Long>()
            for (id in ids) {
                // 非数字的 ID 直接跳过
                try {
                    dramaIds.add(id.toLong())
                } catch (e: Exception) {
                }
            }
            ComponentManager.getInstance().getDramaComponent()
                .requestDramaDetail(AppUtils2.getApplication(), dramaIds) { result: List<DramaInfo>? ->
                    if (result == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(ArrayList())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(result)
                    }
                }
        }

        private fun onRequestError(callback: (List<DramaInfo>) -> Unit, e: Throwable) {
            callback(ArrayList())
        }

        private fun deliverItem(callback: (DramaItem) -> Unit, item: DramaItem) {
            callback(item)
        }

        private fun notifyDecodedStringMaybe(userId: ((String) -> Unit)?) {
            userId?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun dispatchResult(center: DataCenter, code: Int) {
            for (listener in center.listeners2) {
                listener(code)
            }
            center.listeners2.clear()
            center.isBusy.set(false)
        }

        private fun notifyInt(daysAfterToday: ((Int) -> Unit)?, i: Int) {
            daysAfterToday?.invoke(i)
        }

        private fun notifyDecodedString(str: ((String) -> Unit)?) {
            str?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun deliverEmptyList(callback: (List<DramaInfo>) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(ArrayList())
        }

        private fun deliverCopiedList(callback: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            callback(center.copyToArrayList(list))
        }

        private fun deliverNull(callback: (DramaItem?) -> Unit) {
            callback(null)
        }

        private fun notifyDecodedStringOrNull(userName: ((String) -> Unit)?) {
            userName?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun dispatchSuccess(center: DataCenter) {
            for (listener in center.listeners2) {
                listener(1)
            }
            center.listeners2.clear()
            center.isBusy.set(false)
        }
    }

    /**
     * 创建剧集过滤函数：排除配置中列出的剧集，为其余剧集生成条目并填入解锁集数与热度，
     * 最后把已有条目放在结果最前面。
     */
    private fun createTicketFilter(timestamp: Long): (List<DramaInfo>, Boolean, List<DramaItem>) -> List<DramaItem> {
        return { ticketList: List<DramaInfo>, isCompleted: Boolean, existingTickets: List<DramaItem> ->
            if (isCompleted) {
                // ===== 第一步：收集配置中需要排除的剧集 ID =====
                val excludeIds = mutableListOf<String?>()
                val taskConfig = pendingTask
                val cfgs = taskConfig?.dramaTypeConfigs
                if (cfgs != null) {
                    for (cfg in cfgs) {
                        if (cfg != null) {
                            excludeIds.addAll(cfg.unlockDramaIds)
                        }
                    }
                }
                // ===== 第二步：为未被排除的剧集生成条目 =====
                val filteredTickets = ArrayList<DramaItem>()
                for (item in ticketList) {
                    if (!excludeIds.contains(item.dramaId.toString())) {
                        val dramaItem = DramaItem()
                        dramaItem.drama = item
                        filteredTickets.add(dramaItem)
                        applyEpisodeSelection(dramaItem, true)
                        val taskCfg = pendingTask
                        if (taskCfg != null) {
                            val unlockInfo = taskCfg.unlockEpisodeConfigInfo
                            var matchedSpecial = false
                            if (unlockInfo != null) {
                                val specials = unlockInfo.specialUnlockConfigs
                                if (specials != null) {
                                    for (sp in specials) {
                                        if (sp != null) {
                                            if (item.dramaId.toString() == sp.dramaId.toString()) {
                                                dramaItem.unlockIndex = sp.uplockEpisode
                                                matchedSpecial = true
                                                break
                                            }
                                        }
                                    }
                                }
                                if (!matchedSpecial) {
                                    dramaItem.unlockIndex = taskCfg.unlockEpisodeConfigInfo.globalUnlockEpisode
                                }
                            }
                            val configsList = taskCfg.dramaTypeConfigs
                            if (configsList != null) {
                                for (cfgList in configsList) {
                                    val specialIdxList = cfgList.specialIdxConfigs
                                    if (specialIdxList != null) {
                                        for (sItem in specialIdxList) {
                                            if (sItem.id == dramaItem.getIdText()) {
                                                dramaItem.heatType = sItem.heatType
                                                dramaItem.heatNum = sItem.heatNum
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                filteredTickets.addAll(0, existingTickets)
                filteredTickets
            } else {
                ArrayList()
            }
        }
    }
}
