package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DramaEpisode
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 数据中心（内容仓库）
 *
 * 负责剧集详情、用户经验与等级、会员商品配置等数据的获取与缓存。
 */
class DataCenter {

    private val loadListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var stateListeners = CopyOnWriteArrayList<(Int) -> Unit>()
    private val loading = AtomicBoolean(false)

    private var userInfo: UserProfile.UserStatistics? = null
    private var balanceInfo: UserProfile.BalanceInfo? = null
    private var taskInfo: UserProfile.TaskInfo? = null
    private var memberInfo: UserProfile.MemberInfo? = null
    private var seriesList: List<UserProfile.SeriesRecord>? = null
    private var currentDrama: DramaItem? = null
    private var userMode: String? = null
    private var totalExp: Long = 0
    private var userLevel: Int = 0

    companion object {
        const val SOURCE_TYPE_ZP = 1
        const val SOURCE_TYPE_KS = 2
        const val MAX_ATTEMPTS = 3
        const val CACHE_TTL_FOREVER = Long.MAX_VALUE
        const val SHORT_CACHE_TTL_MS = 30000L
        private const val MEDIUM_CACHE_TTL_MS = 600000L
        private const val CACHE_TTL_MS = 1800000L

        @JvmField
        val KEY_PRIMARY: String = StringDecoder.decode(Base64.decode("kDsFAHyU7zrskPpbrNzACA==", 2), Base64.decode("nk8KDJbv4xs=", 2))
        private val KEY_SECONDARY = StringDecoder.decode(Base64.decode("fEwejIur2hs=", 2), Base64.decode("QWsfUN+alUg=", 2))

        private val instance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return instance
        }
    }


    fun requestDramaDetail(drama: DramaEpisode, callback: (DramaItem) -> Unit) {
        val dramaItem = DramaItem()
        dramaItem.sourceType = 2
        dramaItem.ksDrama = drama
        drama.episodeData?.let { episode ->
            ensureLoaded {
                seriesList?.let { records ->
                    for (series in records) {
                        if (series.dramaSourceType == 2 && episode.dramaId.toString() == series.id) {
                            dramaItem.lastViewNo = series.lastViewNo
                            dramaItem.lastViewTime = series.lastViewTime
                            dramaItem.unlockedEpisodes = series.unLockEpisodes
                            dramaItem.finishedEpisodes = series.finishEpisodes
                            dramaItem.viewOrder = series.viewOrder
                            dramaItem.receiveAwardNo = series.receiveFinishAwardNo
                            // 先放入全部集（锁定状态），再用已解锁的集覆盖
                            val episodeSortedSet = TreeSet<DramaItem.Episode>()
                            for (i in 0 until episode.totalCount) {
                                episodeSortedSet.add(DramaItem.Episode.create(i + 1, true))
                            }
                            val finalUnlocked = TreeSet<DramaItem.Episode>()
                            // 每项为 "起-止" 区间或单个集数
                            dramaItem.unlockedEpisodes?.forEach { unlocked ->
                                val unlockedArray =
                                    unlocked?.split("-".toRegex(), 0)?.toTypedArray()
                                if (unlockedArray?.isNotEmpty() == true) {
                                    try {
                                        if (unlockedArray.size > 1) {
                                            unlockedArray[0]?.toInt()?.let { start ->
                                                unlockedArray[1]?.toInt()?.let { end ->
                                                    for (i in start..end) {
                                                        finalUnlocked.add(
                                                            DramaItem.Episode.create(
                                                                i,
                                                                false
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        } else {
                                            unlockedArray[0]?.toInt()?.let { idx ->
                                                finalUnlocked.add(
                                                    DramaItem.Episode.create(
                                                        idx,
                                                        false
                                                    )
                                                )
                                            }
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                            for (i in 1..dramaItem.unlockIndex) {
                                finalUnlocked.add(DramaItem.Episode.create(i, false))
                            }
                            episodeSortedSet.removeAll(finalUnlocked)
                            episodeSortedSet.addAll(finalUnlocked)
                            val finalEpisodes = ArrayList<DramaItem.Episode>()
                            finalEpisodes.addAll(episodeSortedSet)
                            dramaItem.episodes = finalEpisodes
                            dramaItem.finishedEpisodes?.forEach { finished ->
                                val finishedArray = finished?.split("-".toRegex(), 0)?.toTypedArray()
                                if (finishedArray?.isNotEmpty() == true) {
                                    try {
                                        if (finishedArray.size > 1) {
                                            finishedArray[0]?.toInt()?.let { start ->
                                                finishedArray[1]?.toInt()?.let { end ->
                                                    for (i in start..end) {
                                                        dramaItem.episodes!![i - 1]?.finished = true
                                                    }
                                                }
                                            }
                                        } else {
                                            finishedArray[0]?.toInt()?.let { idx ->
                                                dramaItem.episodes!![idx - 1]?.finished = true
                                            }
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                            return@ensureLoaded
                        }
                    }
                }
            }
        }
        MainThread2.runOnMainThread { notifySuccess(callback, dramaItem) }
    }

    fun getCurrentDrama(): DramaItem? {
        return currentDrama
    }


    val cachedUserLevel: Int
        /** 返回缓存中的用户等级，无缓存或解析失败时返回 0 */
        get() {
            if (!OperateModeUtil.getInstance().isFeatureEnabled()) {
                return 0
            }
            val selector =
                JSONObject().put(KEY_PRIMARY, KEY_SECONDARY)
            val raw = JsonCacheStore.getCachedValue(selector)
            if (raw != null && raw.isNotEmpty()) {
                return try {
                    return raw.toInt()
                } catch (_: Exception) {
                    0
                }
            }
            return 0
        }


    fun getUserMode(callback: (String?) -> Unit) {
        val currentMode = userMode
        if (currentMode != null) {
            callback(currentMode)
            return
        }
        ensureLoaded {
            val mode = userMode
            if (mode != null) {
                callback(mode)
            } else {
                callback(null)
            }
        }
    }


    /**
     * 不带附加参数调用 fetchDramaPage 的简便重载
     */
    fun queryWithDefaults(page: Int, size: Int, type: Int, callback: (String?) -> Unit) {
        fetchDramaPage(page, size, type, null, callback)
    }

    /**
     * 根据关键字搜索剧
     *
     * @param keyword 关键词
     * @param callback 回调，返回搜索结果列表
     */
    fun searchDrama(keyword: String, callback: (List<DramaItem>) -> Unit) {
        val results = ArrayList<DramaItem>()
        fetchRange(CACHE_TTL_MS) { _ ->
            callback(results)
        }
    }

    /**
     * 根据剧 ID 请求详情
     *
     * @param id 剧 ID
     * @param callback 回调，返回剧详情数据
     */
    fun requestDramaDetailById2(id: String, callback: (DramaItem) -> Unit) {
        val ids = ArrayList<String>()
        ids.add(id)
        requestDramaDetailZP(ids) { list ->
            callback(list.first())
        }
    }

    @SuppressLint("CheckResult")
    fun fetchDramas(ids: List<String>, skip: Long, callback: (List<DramaItem>) -> Unit) {
        val dramaListObservable: Observable<List<DramaItem>> = Observable.create { emitter ->
            emitDramaList(ids, emitter)
        }

        val loadedObservable: Observable<Boolean> = Observable.create { emitter ->
            emitLoaded(skip, emitter)
        }

        val emptyObservable: Observable<List<DramaItem>> = Observable.create { emitter ->
            emitEmptyList(emitter)
        }

        val merger = createMerger(Long.MIN_VALUE)

        Observable.zip(
            dramaListObservable,
            loadedObservable,
            emptyObservable
        ) { list, loaded, placeholder ->
            mergeLists(merger, list, loaded, placeholder)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                (
                        { list ->
                            callback(list)
                        }),
                (
                        { e ->
                            notifyFailure(callback, e)
                        })
            )
    }

    /**
     * 获取会员商品配置列表
     *
     * @param callback 回调，返回会员商品配置列表
     */
    fun getMemberGoodsConfigs(callback: (List<UserProfile.MemberInfo.MemberGoods?>?) -> Unit) {
        if (balanceInfo != null) {
            callback(memberInfo?.memberGoodsConfigs)
        } else {
            ensureLoaded {
                callback(memberInfo?.memberGoodsConfigs)
            }
        }
    }

    /**
     * 获取当前用户经验值和等级
     * 回调 (总经验, 当前等级)
     */
    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val selector = JSONObject().put(KEY_PRIMARY, KEY_SECONDARY)
        val cachedValue = JsonCacheStore.getCachedValue(selector)
        if (cachedValue != null) {
            try {
                val userProfile = JSON.parseObject(
                    cachedValue,
                    UserProfile::class.java
                )
                if (userProfile != null) {
                    totalExp = userProfile.totalExp
                    userLevel = userProfile.userLevel
                    callback(userProfile.totalExp, userProfile.userLevel)
                    return
                }
            } catch (ignored: Exception) {
            }
        }
        ensureLoaded { callback(totalExp, userLevel) }
    }

    /**
     * 获取指定等级的经验范围
     * @param currentLevel 等级
     * @param callback 回调 (startExp, endExp)
     */
    fun getExpRangeForLv(currentLevel: Int, callback: (Pair<Long, Long>) -> Unit) {
        balanceInfo?.lvConfigs?.let { configs ->
            for (levelConfig in configs) {
                if (levelConfig.lv == currentLevel) {
                    callback(Pair(levelConfig.startExp, levelConfig.endExp))
                    return
                }
            }
        }

        ensureLoaded {
            val balance = balanceInfo
            balance?.lvConfigs?.let { configs ->
                for (levelConfig in configs) {
                    if (levelConfig.lv == currentLevel) {
                        callback(Pair(levelConfig.startExp, levelConfig.endExp))
                    }
                }
            }
        }
    }

}
