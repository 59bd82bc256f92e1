/*
 * Decides when to show an ad on switching to the Fuli or Mine tab, and loads it. checkShowSwitchAd
 * rejects calls made within adLoadInterval of the last shown ad. It then calls loadA at once, or
 * after the target fragment reports load finished. loadA gets two ad ids from getAPosition and
 * submits one two-item request to ACompareLoadCenter. When the ad is shown, lastAdLoadTime is
 * reset and the next pair is preloaded. The companion shares this state across calls, and its init
 * replaces the 60-second default interval with a remote value.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener3
import unnamed.CountedValue
import unnamed.TipStrings
import unnamed.lil11lll

/**
 * Singleton with a private constructor, so callers use instance.
 */
class TabSwitchUtil private constructor() {
    /**
     * The companion property reads the holder when the companion is first initialized, so the
     * single object is built then.
     */
    private object InstanceHolder {
        val instance = TabSwitchUtil()
    }

    companion object {
        val instance: TabSwitchUtil = InstanceHolder.instance

        /**
         * Set once per tab when a deferred load-finish callback is registered and never cleared
         * here, so each tab adds at most one such callback per process.
         */
        private var mineAdHasLoad = false
        private var fuliAdHasLoad = false

        // 记录上次加载广告的时间
        var lastAdLoadTime = 0L

        // 广告加载间隔时间（毫秒）
        var adLoadInterval = 60 * 1000L

        /**
         * Written only by updateTabSwitchAdEnable and read in onAdLoaded.
         */
        var tabSwitchAdHasOpen = true

        /**
         * 运营模式相关
         */
        var adIdOne = ""
        /**
         * Cached ad ids, empty until getAPosition fills them; both must be non-empty for the
         * cached shortcut to apply.
         */
        var adIdTwo = ""

        /**
         * Runs on first companion access; the fetch answers through a callback, so the default
         * interval holds until it arrives.
         */
        init {
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            // Only a positive interval replaces the default, converted from seconds to
            // milliseconds, e.g. 1.5 becomes 1500; a null config or 0 keeps the current value.
            DataCenter.getInstance().fetchFastAdConfig { fastConfig ->
                if (fastConfig != null && fastConfig.interactionAdIntervalSec > 0.0) {
                    adLoadInterval = (fastConfig.interactionAdIntervalSec * 1000).toLong()
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    val intervalMessage = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + fastConfig.interactionAdIntervalSec + ""
                }
            }
        }
    }

    /**
     * 判断当前是否需要显示切换tab内容解锁广告
     *
     * @param isNeedShow 是否需要显示切换tab内容解锁广告
     */
    fun isNeedShowSwitchAd(isNeedShow: (Boolean) -> Unit) {
        // Statuses 1, 4 and 5 give true and any other status false; these are the same statuses
        // for which getAPosition assigns ad ids.
        OperateModeUtil.getInstance().registerCallback { status ->
            isNeedShow(status == 1 || status == 4 || status == 5)
        }
    }

    /**
     * 切换tab界面预加载广告
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        // The first id is previewed through CPOnSPage and the second is loaded once through
        // ACompareLoadCenter; for other statuses both arrive as empty strings and are still passed
        // on.
        getAPosition { idOne, idTwo ->
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            val positionMessage = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + TipStrings.getButton()
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            CPOnSPage.preview(activity, idOne)
            ACompareLoadCenter.getInstanceLazy().loadOnce(idTwo, activity)
        }
    }

    /**
     * 更新切换Tab广告配置启用状态
     *
     * @param isOpen 是否开启
     */
    fun updateTabSwitchAdEnable(isOpen: Boolean) {
        tabSwitchAdHasOpen = isOpen
    }

    /**
     * lastAdLoadTime starts at 0, so the first call passes the throttle; with a 60000 ms interval,
     * a call 30000 ms after the last shown ad returns here.
     */
    fun checkShowSwitchAd(contextActivity: Activity, tabName: String) {
        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        val canLoadTabKey = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + tabName
        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        val fuliTabKey = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        val mineTabKey = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName
        val timeDiff = System.currentTimeMillis() - lastAdLoadTime
        if (timeDiff < adLoadInterval) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            val intervalMessage = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + timeDiff +
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + adLoadInterval +
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            return
        }
        // Only the simple class names of the two fragments match; any other tab name does nothing.
        when (tabName) {
            DramaFuliFragment::class.simpleName -> {
                // If the fragment has already finished loading, the ad loads now; otherwise one
                // callback is deferred, and later calls while loading is pending do nothing.
                if (DramaFuliFragment.isFragmentLoadFinish.get()) {
                    loadA(contextActivity)
                } else if (!fuliAdHasLoad) {
                    fuliAdHasLoad = true
                    DramaFuliFragment.addLoadFinishCallback {
                        loadA(contextActivity)
                    }
                }
            }

            DramaMineFragment::class.simpleName -> {
                if (DramaMineFragment.isFragmentLoadFinish.get()) {
                    loadA(contextActivity)
                } else if (!mineAdHasLoad) {
                    mineAdHasLoad = true
                    DramaMineFragment.addFragmentLoadFinishCallback {
                        loadA(contextActivity)
                    }
                }
            }
        }
    }

    private fun getAPosition(callback: (String, String) -> Unit) {
        // Cached path, which answers synchronously without asking OperateModeUtil.
        if (adIdOne.length > 0 && adIdTwo.length > 0) {
            callback(adIdOne, adIdTwo)
            return
        }
        // All three accepted statuses fill the ids from the same sources; any other status returns
        // empty ids and leaves the cache empty, so the next call asks again.
        OperateModeUtil.getInstance().registerCallback {
            when (it) {
                1 -> {
                    adIdOne = TipStrings.getButton()
                    adIdTwo = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    callback(adIdOne, adIdTwo)
                }

                4 -> {
                    adIdOne = TipStrings.getButton()
                    adIdTwo = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    callback(adIdOne, adIdTwo)
                }

                5 -> {
                    adIdOne = TipStrings.getButton()
                    adIdTwo = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    callback(adIdOne, adIdTwo)
                }

                else -> {
                    callback("", "")
                }
            }
        }
    }

    /**
     * 切换tab界面加载广告
     */
    private fun loadA(contextActivity: Activity) {
        // The LinkedHashMap keeps idOne first; both items get rate 1.0 and only the first gets
        // type 1, and equal ids would leave a single entry.
        getAPosition { idOne, idTwo ->
            var loadRequest = ACompareLoadCenter.LoadRequest().apply {
                this.activity = contextActivity
                items = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.LoadItem>().apply {
                    put(idOne, ACompareLoadCenter.LoadRequest.LoadItem().apply {
                        rate = 1.0
                        type = 1
                    })
                    put(idTwo, ACompareLoadCenter.LoadRequest.LoadItem().apply {
                        rate = 1.0
                    })
                }
                callback = object : AdListener3() {

                    // A failure leaves lastAdLoadTime unchanged, so the next tab switch can try
                    // again at once.
                    override fun onAdFailed(result: CountedValue?) {
                        super.onAdFailed(result)
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        val failMessage = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + result?.label
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        // 再次检查时间间隔
                        val currentTime = System.currentTimeMillis()
                        // Loading is asynchronous, so another ad may have been shown while this
                        // one loaded; the interval is checked again before display.
                        val timeDiff = currentTime - lastAdLoadTime
                        if (timeDiff < adLoadInterval) {
                            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                            val intervalMessage = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + timeDiff +
                                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + adLoadInterval +
                                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                            return
                        }

                        if (tabSwitchAdHasOpen) {
                            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                            return
                        }
                        // Shows the page for the same request object that was submitted.
                        ACompareLoadCenter.getInstanceLazy().showPage(this@apply)
                    }

                    // Like onAdFailed, this leaves the timestamp unchanged.
                    override fun onAdRequestFailed(error: String?) {
                        super.onAdRequestFailed(error)
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        val errorMessage = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + error
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                    }

                    // The throttle counts from when an ad is displayed, not from a load request,
                    // and the next ad pair is preloaded right away.
                    override fun onAdShown() {
                        super.onAdShown()
                        // 更新最后广告加载时间
                        lastAdLoadTime = System.currentTimeMillis()
                        preLoadTabSwitchAd(contextActivity)
                    }
                }
            }
            // Submitted inside the id callback, so nothing is requested until getAPosition
            // answers.
            ACompareLoadCenter.getInstanceLazy().submitRequest(loadRequest)
        }
    }
}
