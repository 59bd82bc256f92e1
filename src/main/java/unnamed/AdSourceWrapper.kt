/*
 * Wraps one ad position: the constructor turns an ActivityInfo2 (position, container, native
 * template, ready state) into an AdController, plus an AdCallback that relays the controller's
 * events to the info's status listener. show and showAfterLoad queue work on AppStateTracker under
 * the position; the queued companion helpers check the PreferenceStoreImpl block and the
 * AdFrequencyController limit, and either post an onAdFailed report to the main thread or call the
 * controller. The callback and the wrapper share the closing flag and one AdStackManager record.
 * That record is pushed when an ad is prepared and removed on the first close after it. For
 * reward-video sources, markRewardPending and clearRewardPending switch AppStateTracker's
 * foreground flag on and off.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * 广告源包装类
 * 负责具体广告源的加载和展示
 */
class AdSourceWrapper(activityInfo: ActivityInfo2) : AdHandler2(activityInfo) {
    
    /**
     * Built once in init; every override below loads, shows or queries through this controller, so
     * it lives as long as the wrapper.
     */
    private val adController: AdController

    init {
        val config = ValueHolder2(activityInfo.getAdPosition())

        val slotState = AdSlotState().apply {
            activityInfo.getContainer()?.let { setContainer(it) }
            // The view-building listener is installed only when a native template exists; without
            // one the slot state gets no listener.
            activityInfo.getNativeTemplate()?.let { 
                setListener { index, ctx, parent, ad ->
                    createAdViewFromHolder(
                        it, index, ctx, parent, ad
                    )
                }
            }
            // If getReadyState throws, setReady is skipped and construction still finishes.
            try {
                setReady(activityInfo.getReadyState())
            } catch (ignored: Throwable) {}
        }

        adController = AdController(
            activityInfo.getContext(),
            config,
            slotState,
            AdCallback(activityInfo, this)
        )
    }

    /**
     * Set to true in onAdPrepared and back to false by the first onAdClosed after it, so one
     * prepared ad removes its stack record at most once.
     */
    private var closing = false

    /**
     * A nested (not inner) class, so it reaches the wrapper's private members through the explicit
     * wrapper reference; each listener call is null-safe, so events are dropped when no status
     * listener is set.
     */
    private class AdCallback(val activityInfo: ActivityInfo2, val wrapper: AdSourceWrapper) : AdListener() {
        /**
         * Replaced on each onAdPrepared; onAdClosed removes whatever record is held at that time.
         */
        private var cachedRecord: Identifier? = null

        override fun onPlayStart() {
            activityInfo.getStatusListener()?.onAdPlayStart()
        }

        override fun onDismissStart() {
            wrapper.clearRewardPending()
        }

        override fun onRewarded() {
            activityInfo.getStatusListener()?.onRewardArrived()
        }

        override fun onVideoFinish() {
            activityInfo.getStatusListener()?.onVideoFinished()
        }

        override fun onAdShowed() {
            activityInfo.getStatusListener()?.onAdShowed()
        }

        override fun onLoadFailed(result: ResultEntry?) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val s = StringCipher.decode(byteArrayOf(), byteArrayOf()) + activityInfo.getAdPosition() +
                StringCipher.decode(byteArrayOf(), byteArrayOf()) +
                (if (result == null) "" else StringCipher.decode(byteArrayOf(), byteArrayOf()) + result)
            activityInfo.getStatusListener()?.let { 
                // Failure detail goes out as a CountedValue: label and code from the result, or
                // label null and count 0 when result is null.
                it.onLoadError(CountedValue().apply {
                    setLabel(result?.getLabel())
                    setCount(result?.getCode() ?: 0)
                })
            }
        }

        override fun onAdPrepared() {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val d = StringCipher.decode(byteArrayOf(), byteArrayOf()) + activityInfo.getAdPosition() +
                StringCipher.decode(byteArrayOf(), byteArrayOf())
            // Built from the wrapper's ad info as it is now and tagged with the info's label
            // before it goes onto the stack, so the record later removed is this same object.
            cachedRecord = Identifier.ofRef(wrapper.getAdInfo())
            cachedRecord?.label = activityInfo.getLabel()
            AdStackManager.getInstance().push(cachedRecord)
            // Setting closing after the push tells onAdClosed that a record exists to remove.
            wrapper.setClosing(wrapper, true)
            wrapper.markRewardPending()
            activityInfo.getStatusListener()?.onPrepared()
            // Counts once per prepared ad for this position, not per show call.
            ShowCounter.getInstance().incrementCount(activityInfo.getAdPosition())
        }

        override fun onAdClicked() {
            activityInfo.getStatusListener()?.onAdClicked()
        }

        override fun onAdClosed() {
            // A close with no prior prepare, or a repeated close, skips removal but still clears
            // the reward flag and notifies the listener.
            if (wrapper.isClosing(wrapper)) {
                cachedRecord?.let { 
                    AdStackManager.getInstance().removeAd(it)
                }
                wrapper.setClosing(wrapper, false)
            }
            wrapper.clearRewardPending()
            activityInfo.getStatusListener()?.onAdClosed()
        }

        override fun onAdFailed(msg: String?) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val d = StringCipher.decode(byteArrayOf(), byteArrayOf()) + activityInfo.getAdPosition() +
                StringCipher.decode(byteArrayOf(), byteArrayOf())
            // Releases the position's tag in AppStateTracker before notifying, as onAdLoaded does
            // on success.
            AppStateTracker.getInstance().releaseTag(activityInfo.getAdPosition())
            activityInfo.getStatusListener()?.onAdFailed(msg)
        }

        override fun onAdLoaded() {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val d = StringCipher.decode(byteArrayOf(), byteArrayOf()) + activityInfo.getAdPosition() +
                StringCipher.decode(byteArrayOf(), byteArrayOf())
            AppStateTracker.getInstance().releaseTag(activityInfo.getAdPosition())
            activityInfo.getStatusListener()?.onAdLoaded()
        }

        override fun onSkippedVideo() {
            activityInfo.getStatusListener()?.onSkippedVideo()
        }

        override fun onResult(result: ResultEntry?) {}
    }

    private fun isClosing(wrapper: AdSourceWrapper): Boolean {
        return wrapper.closing
    }

    /**
     * A null wrapper makes this a no-op.
     */
    private fun setClosing(wrapper: AdSourceWrapper?, closing: Boolean) {
        wrapper?.closing = closing
    }

    /**
     * Slot state comes from the config argument, but the logged position still comes from the
     * stored activity info.
     */
    override fun loadAd(activity: Activity?, config: ActivityInfo2) {
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        val d = StringCipher.decode(byteArrayOf(), byteArrayOf()) + getActivityInfo().getAdPosition() +
            StringCipher.decode(byteArrayOf(), byteArrayOf())
        
        // Any reward flag left from a previous ad is cleared before the next show starts.
        clearRewardPending()
        
        val state = AdSlotState().apply {
            config.getContainer()?.let { setContainer(it) }
            config.getNativeTemplate()?.let {
                setListener { index, ctx, parent, ad ->
                    createAdViewFromHolder(
                        it, index, ctx, parent, ad
                    )
                }
            }
            try {
                setReady(config.getReadyState())
            } catch (ignored: Throwable) {}
        }
        
        adController.showAd(activity, state)
    }

    override fun resume(activity: Activity?) {
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        val d = StringCipher.decode(byteArrayOf(), byteArrayOf()) + getActivityInfo().getAdPosition() +
            StringCipher.decode(byteArrayOf(), byteArrayOf())
        clearRewardPending()
        // Unlike loadAd, no slot state is passed here.
        adController.showAdDefault(activity)
    }

    override fun isReady(): Boolean {
        val loader = adController.getAdLoader()
        // False while the controller has no loader.
        return loader != null && loader.isReady()
    }

    override fun release() {
        adController.resume()
    }

    override fun show() {
        // Nothing runs immediately; the task is queued under this position and later runs
        // showOrDeferAd with this wrapper.
        AppStateTracker.getInstance().enqueueTask(getActivityInfo().getAdPosition()) {
            showOrDeferAd(this)
        }
    }

    override fun pauseAd() {
        adController.prepare()
    }

    override fun stopAd() {
        adController.release()
    }

    override fun pause(activity: Activity?) {
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        val d = StringCipher.decode(byteArrayOf(), byteArrayOf()) + getActivityInfo().getAdPosition() +
            StringCipher.decode(byteArrayOf(), byteArrayOf())
        clearRewardPending()
        adController.attach(activity)
    }

    /**
     * A fresh AdInfo2 on each call: fields stay unset when the controller has no loader or info
     * yet, and session-based fields stay null when the loader has no session.
     */
    override fun getAdInfo(): AdInfo2 {
        val result = AdInfo2()
        adController.getAdLoader()?.let { loader ->
            result.setAdType(loader.getNativeAdData()?.getAdType())
            result.setSourceName(loader.getSourceName())
            result.setSourcePositionId(loader.getSourceId())
            result.setAppId(loader.getSession()?.getAppId())
            result.setTitle(loader.getSession()?.getTitle())
            result.setAdId(loader.getSession()?.getAdId())
            result.setEcpm(loader.getEcpm())
        }
        
        adController.getAdInfo()?.let { kit ->
            result.setAdKey(kit.getAdKey())
            // As a when expression with no else, the mapping must cover every AdSourceType case,
            // so a new source type needs a branch here; a null type leaves the source type unset.
            kit.getSourceType()?.let { type ->
                result.setSourceType(when (type) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                })
            }
        }
        return result
    }

    override fun reload() {
        adController.reloadAd()
    }

    override fun showAfterLoad() {
        AppStateTracker.getInstance().enqueueTask(getActivityInfo().getAdPosition()) {
            showOrDeferAdAfterLoad(this)
        }
    }

    /**
     * Reads getAdInfo anew, so it acts only once the controller reports REWARD_VIDEO; other types,
     * or a null type, leave the tracker untouched.
     */
    private fun markRewardPending() {
        getAdInfo().getSourceType()?.let { sourceType ->
            if (sourceType == AInfoAdSourceType.REWARD_VIDEO) {
                AppStateTracker.getInstance().setForeground(true)
            }
        }
    }

    /**
     * Called from loadAd, resume, pause, onDismissStart and onAdClosed, so the flag set on prepare
     * is reset whenever a new show begins or the ad goes away.
     */
    private fun clearRewardPending() {
        getAdInfo().getSourceType()?.let { sourceType ->
            if (sourceType == AInfoAdSourceType.REWARD_VIDEO) {
                AppStateTracker.getInstance().setForeground(false)
            }
        }
    }

    companion object {
        /**
         * The holder argument is not passed on; the view comes from the default style factory for
         * the given index and native ad.
         */
        private fun createAdViewFromHolder(
            holder: NativeAdTemplate,
            index: Int,
            ctx: Context,
            parent: ViewGroup,
            ad: BaseNativeAd<*>
        ): AdConfig3 {
            return AdViewFactory.createAdStyleViewDefault(index, ctx, parent, ad)
        }

        // Reports a failure on the main thread instead of showing when the position is blocked
        private fun showOrDeferAd(wrapper: AdSourceWrapper) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val d = StringCipher.decode(byteArrayOf(), byteArrayOf()) + wrapper.getActivityInfo().getAdPosition()
            
            val componentManager = PreferenceStoreImpl.getInstance()
            // The block check comes first, so a position that is both blocked and over the
            // frequency limit reports only through notifyShown.
            if (componentManager.isBlocked(wrapper.getActivityInfo().getAdPosition())) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val l = StringCipher.decode(byteArrayOf(), byteArrayOf()) + wrapper.getActivityInfo().getAdPosition()
                MainThread2.post(Runnable { notifyShown(wrapper) })
                return
            }
            
            // Reached only when the position is not blocked; over the limit, notifyClicked reports
            // the failure instead of showing.
            if (AdFrequencyController.getInstance().checkLimit(wrapper.getActivityInfo().getAdPosition())) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val i = StringCipher.decode(byteArrayOf(), byteArrayOf()) + wrapper.getActivityInfo().getAdPosition()
                MainThread2.post(Runnable { notifyClicked(wrapper) })
                return
            }
            
            // Only when both checks pass does the show path reach the controller, through stop().
            wrapper.adController.stop()
        }

        /**
         * Same checks as showOrDeferAd, but failures go through notifyClosed and notifyError, and
         * a pass calls adController.start().
         */
        private fun showOrDeferAdAfterLoad(wrapper: AdSourceWrapper) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val d = StringCipher.decode(byteArrayOf(), byteArrayOf()) + wrapper.getActivityInfo().getAdPosition()
            
            val componentManager = PreferenceStoreImpl.getInstance()
            if (componentManager.isBlocked(wrapper.getActivityInfo().getAdPosition())) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val l = StringCipher.decode(byteArrayOf(), byteArrayOf()) + wrapper.getActivityInfo().getAdPosition()
                MainThread2.post(Runnable { notifyClosed(wrapper) })
                return
            }
            
            if (AdFrequencyController.getInstance().checkLimit(wrapper.getActivityInfo().getAdPosition())) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val i = StringCipher.decode(byteArrayOf(), byteArrayOf()) + wrapper.getActivityInfo().getAdPosition()
                MainThread2.post(Runnable { notifyError(wrapper) })
                return
            }
            
            wrapper.adController.start()
        }

        /**
         * Despite their different names, all four notify helpers report only through onAdFailed,
         * each with its own fixed message, and run on the main thread via MainThread2.post.
         */
        private fun notifyShown(wrapper: AdSourceWrapper) {
            wrapper.getActivityInfo().getStatusListener()?.onAdFailed(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyClicked(wrapper: AdSourceWrapper) {
            wrapper.getActivityInfo().getStatusListener()?.onAdFailed(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyClosed(wrapper: AdSourceWrapper) {
            wrapper.getActivityInfo().getStatusListener()?.onAdFailed(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyError(wrapper: AdSourceWrapper) {
            wrapper.getActivityInfo().getStatusListener()?.onAdFailed(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
