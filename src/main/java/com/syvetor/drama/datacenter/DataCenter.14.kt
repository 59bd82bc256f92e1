package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import java.util.ArrayList
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter {

    companion object {
        val KEY_PRIMARY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_SECONDARY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val instanceLazy = lazy { DataCenter() }
        val instance: DataCenter get() = instanceLazy.value

        const val MAX_ATTEMPTS: Int = 2
        const val TIMEOUT_MS: Long = 30000L
        const val MAX_TIME: Long = Long.MAX_VALUE
        const val MODE_CACHED: Int = 1
        private const val CACHE_TTL_MS2: Long = 30 * 60 * 1000L
    }

    private val loading = AtomicBoolean(false)
    private var cacheTimestamp2: Long = 0
    private var currentDrama: DramaItem? = null
    private var balanceInfo: UserProfile.MemberInfo? = null
    private var bannerId: Int? = null
    private var bannerNo: Int = 0
    private var balanceDetail: UserProfile.BalanceInfo? = null
    private var episodeList: MutableList<UserProfile.ViewedDrama>? = null
    private var expireTime: Long = 0
    private var cachedCode: Int? = null
    private var textConfig: UserProfile.TextConfig? = null
    private var extraConfig: UserProfile.ExtraConfig? = null


    fun setDrama(drama: DramaItem?) {
        currentDrama = drama
    }

    fun isLotteryAndLevelWithdraw(isLotteryAndLevelWithdraw: (Boolean) -> Unit) {
        instance.getUserMode { mode ->
            if (isLotteryAndLevelWithdrawMode(mode)) {
                isLotteryAndLevelWithdraw(true)
            } else {
                isLotteryAndLevelWithdraw(false)
            }
        }
    }

    fun getLevel(): Int {
        return bannerNo
    }

    fun requestDramaListHistoryOnlyID(newestIDCallBack: (String?) -> Unit) {
        // 如果缓存不为空，直接用第一项
        val list = episodeList
        if (list?.isNotEmpty() == true) {
            val first = list[0].id
            if (first != null) {
                newestIDCallBack(first)
                return
            }
        }
        // 缓存为空 → 请求一次配置，然后同样取第一项
        requestConfig {
            val arr = episodeList
            if (arr?.isNotEmpty() == true) {
                val id = arr[0].id
                if (id != null) {
                    newestIDCallBack(id)
                    return@requestConfig
                }
            }
            // 若仍不可用，退回 null
            newestIDCallBack(null)
        }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        requestIndexNeedConfig(MAX_TIME) { success ->
            val r = balanceInfo
            if (r != null) {
                val minEcpm = r.minEcpm
                callback(minEcpm)
            }
        }
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(TIMEOUT_MS, callback)
    }

    fun applyEpisodeSelection(drama: DramaItem, force: Boolean) {
        val list = episodeList ?: return

        for (viewed in list) {
            // 必须是同一来源
            if (drama.sourceType != viewed.dramaSourceType) continue

            var found = false
            var totalCount = 0

            when (drama.sourceType) {
                1 -> {
                    if (drama.idText == viewed.id) {
                        found = true
                        if (force) {
                            // 同步观看号
                            drama.gzdpDrama.lastViewNo = viewed.lastViewNo
                        }
                        totalCount = drama.totalEpisodeCount()
                    }
                }
                3 -> {
                    if (drama.zpDrama.dramaId == viewed.id) {
                        found = true
                        if (force) {
                            drama.zpDrama.heatType = viewed.lastViewNo
                        }
                        totalCount = drama.zpDrama.totalCount
                    }
                }
            }

            if (!found) continue

            // 公共字段写入 drama
            drama.lastViewNo = viewed.lastViewNo
            drama.lastViewTime = viewed.lastViewTime
            drama.unlockedEpisodes = viewed.unLockEpisodes
            drama.finishedEpisodes = viewed.finishEpisodes
            drama.viewOrder = viewed.viewOrder
            drama.receiveAwardNo = viewed.receiveFinishAwardNo

            // 1) 先造全量集列表：1..totalCount
            val all = TreeSet<DramaItem.Episode>()
            var i = 1
            while (i <= totalCount) {
                all.add(DramaItem.Episode.create(i, true))
                i++
            }

            // 2) 解析已解锁集合
            val unlockedSet = TreeSet<DramaItem.Episode>()
            drama.unlockedEpisodes?.forEach { s ->
                val parts = s.split(*arrayOf<String>(), ignoreCase = false, limit = 0)
                if (parts.isEmpty()) return@forEach
                try {
                    if (parts.size > 1) {
                        val from = parts[0].toInt()
                        val to = parts[1].toInt()
                        var n = from
                        while (n <= to) {
                            unlockedSet.add(DramaItem.Episode.create(n, false))
                            if (n == to) break
                            n++
                        }
                    } else {
                        unlockedSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                    }
                } catch (_: Exception) {
                    // 忽略解析异常
                }
            }

            // 3) 若 unlockIndex > 0，则补齐 1..unlockIndex
            val unlockIndex = drama.unlockIndex
            if (unlockIndex > 0) {
                var n = 1
                while (n <= unlockIndex) {
                    unlockedSet.add(DramaItem.Episode.create(n, false))
                    if (n == unlockIndex) break
                    n++
                }
            }

            // 4) 用已解锁项替换全量集中的同号项
            all.removeAll(unlockedSet)
            all.addAll(unlockedSet)

            // 5) 生成最终集数列表
            val episodesMutable = ArrayList<DramaItem.Episode>()
            episodesMutable.addAll(all)

            drama.episodes = episodesMutable


            // 6) 标记已完结的集
            drama.finishedEpisodes?.forEach { s ->
                val parts = s.split(*arrayOf<String>(), ignoreCase = false, limit = 0)
                if (parts.isEmpty()) return@forEach
                try {
                    if (parts.size > 1) {
                        val from = parts[0].toInt()
                        val to = parts[1].toInt()
                        var n = from
                        while (n <= to) {
                            // 索引从 0 开始，集号从 1 开始
                            drama.episodes!![n - 1].finished = true
                            if (n == to) break
                            n++
                        }
                    } else {
                        drama.episodes!![parts[0].toInt() - 1].finished = true
                    }
                } catch (_: Exception) {
                }
            }

            // 找到匹配对象并完成后，直接结束
            return
        }

    }

    fun unlockEpisodeConfigInfo(callback: (Int) -> Unit) {
        // 1) 快路径：已有 config 直接回调
        val cfgFast = balanceInfo?.unlockEpisodeConfigInfo
        if (cfgFast != null) {
            MainThread2.post({ notifyResult(callback, cfgFast) })
            return
        }

        // 2) 缺失则先确保拉取一次配置
        requestConfig {
            val r = balanceInfo
            val cfg = r?.unlockEpisodeConfigInfo
            if (cfg != null) {
                MainThread2.post({ callback(cfg.globalUnlockEpisode) })
                return@requestConfig
            }
            // 缺失，回默认 0
            MainThread2.post({ callback(0) })
        }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // 先读缓存一次
        run {
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val obj = JSONObject()
            obj.put(key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cachedJson = JsonCacheStore.getCachedValue(obj)
            if (cachedJson != null) {
                try {
                    val r = JSON.parseObject(cachedJson, UserProfile::class.java)
                    if (r != null) {
                        cachedCode = r.firstUnlockAwardStatus
                        bannerNo = r.withdrawGuide
                    }
                } catch (_: Exception) {
                    // 忽略解析异常
                }
            }
        }

        // 已有状态 → 立即返回（值为 1 时为 true）
        cachedCode?.let { code ->
            if (code == 1) {
                callback(true, bannerNo)
            } else {
                callback(false, bannerNo)
            }
            return
        }

        // 否则请求配置，回来后再判断
        requestConfig {
            cachedCode?.let { code ->
                if (code == 1) {
                    callback(true, bannerNo)
                } else {
                    callback(false, bannerNo)
                }
            }
        }
    }

    fun isMemberUser(callback: (Boolean) -> Unit) {
        val hasConfig = balanceInfo != null
        if (hasConfig) {
            callback(balanceDetail != null)
            return
        }
        // 否则先拉 config
        requestConfig {
            callback(balanceDetail != null)
        }
    }
}
