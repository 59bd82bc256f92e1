/*
 * Picks a high-ECPM ad cache from AHighEcpmPool to show as a red packet, queues it and hands it to
 * callbacks that show it. startScanRedPacked registers a pool listener, scans once and posts a
 * later scan on a main-looper Handler. Each checkScanRedPacked call first cancels the posted
 * runnable, then filters and queues caches. pendingCaches and shownCaches are shared by the scan
 * and hasAvailableRedPacket, and adShowing blocks scans until adShowCallback's completion lambda
 * clears it. startWatchBigVideo separately loads an ad and queries DataCenter after it closes.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import java.util.TreeSet
import unnamed.ActivityInfo2
import unnamed.AdListener3
import unnamed.AdLoader4
import unnamed.AppUtils2
import unnamed.StringDecoder
import unnamed.ThresholdChecker

class RadarRedPacketsCenter {

    /**
     * Gets the first valid cache not yet in shownCaches on each scan, even if that cache is then
     * not queued.
     */
    var redPacketCallback: ((ValidCache) -> Unit)? = null
    /**
     * Receives the pendingCaches TreeSet itself, so callers see its later changes.
     */
    var resultsCallback: ((Set<ValidCache>) -> Unit)? = null
    /**
     * Arguments are the force flag, the queued cache and a completion lambda; adShowing stays true
     * until that lambda runs or stop/startScanRedPacked resets it.
     */
    var adShowCallback: ((Boolean, ValidCache, () -> Unit) -> Unit)? = null
    private var paused: Boolean = false
    private var adShowing = false

    /**
     * No comparator is given, so ValidCache's natural ordering decides both order and which
     * entries count as duplicates.
     */
    private val pendingCaches = TreeSet<ValidCache>()
    /**
     * Nothing here removes entries, so a cache once queued is never passed to redPacketCallback
     * again.
     */
    private val shownCaches = TreeSet<ValidCache>()

    // ads
    private var adListener: ((AHighEcpmDramaA) -> Unit)? = null
    /**
     * Built once with the application context and shared by every startWatchBigVideo call.
     */
    private val adRequester =
        AdLoader4(ActivityInfo2().apply {
            setContext(
                AppUtils2.getApplication()
            )
            setAdPosition(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        })

    /**
     * A scan that runs while paused removes the posted runnable and returns without posting
     * another, so timed scanning stops until resume posts one.
     */
    fun pause() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        paused = true
    }

    fun startWatchBigVideo(
        activity: Activity,
        cache: ValidCache,
        pageNo: Int,
        pageSize: Int,
        onResult: (String?) -> Unit
    ) {
        // Replaces the listener on the shared loader, so only the latest call's onResult is
        // reached.
        adRequester.setAdListener(object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adRequester.showAdWithTip(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Runs a scan as soon as the ad is loaded and shown.
                this@RadarRedPacketsCenter.checkScanRedPacked()
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                // On failure, onResult gets null and DataCenter is not queried.
                onResult(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                DataCenter.getInstance().queryWithDefaults(
                    pageNo,
                    if (pageSize != 0) {
                        pageSize
                    } else {
                        1
                    },
                    1,
                    { onResult(it) }
                )
            }
        })
        adRequester.loadWithDefaultTimeout()
    }

    /**
     * Also drops the 10 s scan posted by resume, since all Handler messages are cleared;
     * pendingCaches and shownCaches are kept.
     */
    fun stop() {
        adListener?.also{ AHighEcpmPool.instance.removeListener(it) }
        scheduledScanning.removeCallbacksAndMessages(null)
        paused = false
        adShowing = false
    }

    fun startScanRedPacked() {
        // Keeps the same lambda instance so removeListener in stop matches what was added.
        adListener = adListener ?: { checkScanRedPacked() }
        adListener?.also { AHighEcpmPool.instance.addListener(it) }

        // Clears the busy flag first so the scan below is not skipped.
        adShowing = false
        rescheduleScan()
        AHighEcpmPool.instance.loadAll()
    }

    // 先扫描一次, 再按间隔安排下一次扫描
    private fun rescheduleScan() {
        // If this scan queues a cache and the completion lambda runs at once, it posts a 10 s
        // scan; the next two lines replace that with the 60 s interval.
        checkScanRedPacked()
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        scheduledScanning.postDelayed(scheduledScanningRunnable, scanIntervalMillis)
    }

    /**
     * Matches by id with a linear search, because TreeSet lookup would use the comparison order,
     * not the id.
     */
    private fun isPending(cacheId: String): Boolean {
        for (cache in pendingCaches) {
            if (cache.id == cacheId) return true
        }
        return false
    }

    private fun isShownCache(cacheId: String): Boolean {
        for (cache in shownCaches) {
            if (cache.id == cacheId) return true
        }
        return false
    }

    // 判断有没有符合条件放红包的缓存
    fun hasAvailableRedPacket(): Boolean {
        val caches = AHighEcpmPool.instance.getValidCaches()
        // 更新过期的缓存
        if (caches.isNotEmpty()) {
            val needRemove = TreeSet<ValidCache>() // 待移除的缓存
            for (cache in pendingCaches) {
                var need = true
                for (c in caches) {
                    if (c.id == cache.id) {
                        need = false
                        break
                    }
                }
                if (need) needRemove.add(cache)
            }
            pendingCaches.removeAll(needRemove)
        }

        if (pendingCaches.isNotEmpty()) {
            // Consumes the head entry, so every true result from this branch takes one pending
            // cache away.
            pendingCaches.pollFirst() // 取出一个缓存
            return true
        } else if (caches.isNotEmpty()) {
            // Returns true on the first cache that meets the threshold without queuing it; a null
            // config counts as not met.
            for (cache in caches) {
                // 比较缓存的ecpm和配置里填写的阈值
                val dramaIndexByCache = DataCenter.getInstance().getDramaIndexByCache()
                val b = dramaIndexByCache != null && ThresholdChecker.isThresholdMet(
                    dramaIndexByCache.highEcpmJudgeList,
                    dramaIndexByCache.highEcpmComparePre,
                    cache.ecpm.toString()
                )
                if (b) return true
            }
        }
        return false
    }

    fun resume() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        paused = false
        // Posts a lambda, not scheduledScanningRunnable, so removeCallbacks in a scan cannot
        // cancel it; each resume call adds another post.
        scheduledScanning.postDelayed(
            {
                checkScanRedPacked()
            },  //10s 后扫描
            10_000
        )
    }

    /**
     * Called by the pool listener, the Handler runnable, ad loads and resume.
     */
    fun checkScanRedPacked(
        isWithForceHighEcpmRedPacket: Boolean = false, //传给 adShowCallback 的标记
    ) {
        // 移除已经抛出的扫描, 准备重新扫, 这里主要是防止相同事件被重复触发
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        if (paused) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            return
        }
        if (adShowing) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            return
        }

        val caches = AHighEcpmPool.instance.getValidCaches()

        if (caches.isNotEmpty()) {
            // 不是已展示过的缓存才回调
            for (cache in caches) {
                // At most one redPacketCallback call per scan.
                if(!isShownCache(cache.id)) {
                    this.redPacketCallback?.invoke(cache)
                    break
                }
            }
            val msg =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + caches
            // 更新过期的缓存
            val needRemove = TreeSet<ValidCache>() // 待移除的缓存
            // Pending caches whose id is no longer in the pool's valid list are removed.
            for (cache in pendingCaches) {
                var need = true
                for (c in caches) {
                    if (c.id == cache.id) {
                        need = false //可用
                        break
                    }
                }
                if (need) needRemove.add(cache) //不可用的放入移除清单
            }

            pendingCaches.removeAll(needRemove)
            val msg2 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (cache in caches) {
                // An already-pending cache reports the current set and moves on to the next cache.
                var has = isPending(cache.id)
                // 已在待展示列表中
                if (has) {
                    this.resultsCallback?.invoke(pendingCaches)
                    continue //继续下个红包
                }
                // Stops at the first cache ranked at or below the pending head by ecpm, e.g. head
                // 50 and cache 40 ends the loop.
                var msg3 =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                // 待展示中已有ecpm不低于当前缓存时, 结束遍历
                if (pendingCaches.isNotEmpty() && pendingCaches.first().ecpm >= cache.ecpm) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    break
                }
                // 比较缓存的ecpm和配置里填写的阈值, 更新 pendingCaches
                val dramaIndexByCache = DataCenter.getInstance().getDramaIndexByCache()
                // With no config, no cache is ever queued.
                val thresholdMet = dramaIndexByCache != null && ThresholdChecker.isThresholdMet(
                    dramaIndexByCache.highEcpmJudgeList,
                    dramaIndexByCache.highEcpmComparePre,
                    cache.ecpm.toString()
                )
                if (thresholdMet) {
                    // 把当前这个加入待展示
                    val comment =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                    // At most one cache is added per scan, because the block ends with return.
                    this.pendingCaches.add(cache)
                    this.shownCaches.add(cache)
                    val msg4 =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
                    this.resultsCallback?.invoke(pendingCaches)
                    // 设置忙碌位参数为true
                    adShowing = true
                    // With no adShowCallback set, adShowing stays true and later scans return
                    // early.
                    if (this.adShowCallback != null) {
                        this.adShowCallback?.invoke(isWithForceHighEcpmRedPacket, cache) {
                            //回调后解除忙碌位, 重新开始倒计时
                            adShowing = false
                            //10s 后进入新一轮扫描
                            scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                            scheduledScanning.postDelayed(
                                scheduledScanningRunnable,
                                10_000
                            )
                        }
                    }
                    // Leaves without the final resultsCallback; the next timed scan relies on the
                    // completion lambda.
                    return
                }
            }
        } else pendingCaches.clear()

        // Reached when nothing was queued; an empty pool reports an empty set here.
        this.resultsCallback?.invoke(pendingCaches)
    }

    /**
     * Posted scans run on the main thread.
     */
    private val scheduledScanningLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    private val scheduledScanningRunnableLazy: Lazy<Runnable> = lazy {
        Runnable {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // The scan does not post itself again, so each post from rescheduleScan or the
            // completion lambda gives one run.
            checkScanRedPacked()
        }
    }

    private val scheduledScanning: Handler
        get() = scheduledScanningLazy.value

    private val scheduledScanningRunnable: Runnable
        get() = scheduledScanningRunnableLazy.value

    companion object {

        // 扫描时间间隔
        private const val scanIntervalMillis = 60_000L

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * One shared instance, created on first getInstance call.
         */
        private val INSTANCE: RadarRedPacketsCenter by lazy { RadarRedPacketsCenter() }

        fun getInstance(): RadarRedPacketsCenter {
            return INSTANCE
        }
    }
}
