/*
 * Shows an ad at a given position, either by loading it directly or inside a transparent, dimmed
 * page that hosts the ad in a centred container. The companion entry points store the caller's
 * listener in a shared companion field, then launch the page with the position id and behaviour
 * flags as intent extras. Once the container has been laid out, the page builds a loader and
 * passes it the listener. It shows the ad when loading ends and closes the page on failure, error,
 * close-button tap, outside tap or video completion. Positions on the tip list skip the page and
 * go through the direct loader path.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.ActivityInfo2
import unnamed.AdListener3
import unnamed.AdLoader4
import unnamed.CountedValue
import unnamed.DramaEventTracker
import unnamed.NotchCompat
import unnamed.StringDecoder
import unnamed.TipStrings

class CPOnSPage : BaseTransparentActivity() {

    private val ivClose: View by lazy { findViewById<View>(R.id.iv_close) }
    /**
     * Set when the video completes, so the ad's close callback that follows is ignored once
     * instead of closing and tracking a second time.
     */
    private var callOnVideoFinish = false
    /**
     * Created in initView once the container has its size, so it is null before that layout pass
     * runs.
     */
    private var dramaA: AdLoader4? = null
    private var callCloseTrack = false

    companion object {

        const val CP_RETURN_STATE_KEEP_ON = 1
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Shared by every launch of the page. Each show call replaces it, so only the most recent
         * caller receives callbacks.
         */
        private var aListenerAdapter: AdListener3? = null

        fun showAutoClose(context: Context, positionId: String, listener: AdListener3?) {
            // 列表中的广告位直接加载广告，不打开页面
            if (TipStrings.getTipList().contains(positionId)) {
                // Direct loading never starts the activity, so page-only behaviour such as auto
                // close or non-cancelable taps does not apply to these positions.
                showDirect(context, positionId, listener)
                return
            }
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            context.startActivity(intent)
            // Called on the launching activity, if one can be resolved from the context, so the
            // page appears without a transition animation.
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)

        }

        fun show(context: Context, positionId: String, listener: AdListener3?) {
            // 列表中的广告位直接加载广告，不打开页面
            if (TipStrings.getTipList().contains(positionId)) {
                showDirect(context, positionId, listener)
                return
            }
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Fire-and-forget launch with no listener.
         */
        fun start(context: Context, positionId: String) = show(context, positionId, null)

        /**
         * Only showing and failure reach the callback, as true and false. Other events go to the
         * base listener methods alone.
         */
        fun showPage(context: Context, positionId: String, callback: (Boolean?) -> Unit) = show(context, positionId, object : AdListener3() {
            override fun onAdShow() { super.onAdShow(); callback(true) }
            override fun onAdFailed(p0: String?) { super.onAdFailed(p0); callback(false) }
        })

        /**
         * Loads without a container or page and forwards each event to the caller's listener. The
         * loader releases its ad after a failure or an error, but not after a close.
         */
        private fun showDirect(context: Context, positionId: String, listener: AdListener3?) {
            val buildParams = ActivityInfo2().apply {
                setContext(context)
                setPositionId(positionId)
            }
            val loader = AdLoader4(buildParams)
            loader.setAdListener(object : AdListener3() {
                override fun onAdShow() {
                    super.onAdShow()
                    listener?.onAdShow()
                }

                override fun onAdFailed(p0: String?) {
                    super.onAdFailed(p0)
                    listener?.onAdFailed(p0)
                    loader.releaseAd()
                }

                override fun onAdError(p0: CountedValue?) {
                    super.onAdError(p0)
                    listener?.onAdError(p0)
                    loader.releaseAd()
                }

                override fun onVideoComplete() {
                    super.onVideoComplete()
                    listener?.onVideoComplete()
                }

                override fun onAdClose() {
                    super.onAdClose()
                    listener?.onAdClose()
                }
            })
            // Gives a DramaPageListener caller a handle to the loader before loading starts.
            if (listener is DramaPageListener) {
                listener.controller = loader
            }
            loader.loadWithDefaultTimeout()
        }

        fun showNonCancelable(context: Context, positionId: String, listener: AdListener3?) {
            if (TipStrings.getTipList().contains(positionId)) {
                showDirect(context, positionId, listener)
                return
            }
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            // Marks the page so that tapping outside the ad does not close it; only the close
            // button and ad callbacks can.
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Preloads using a detached container that is never attached to a window. For a 1080x2400
         * screen outside the full-width test, its bounds become 831 wide and 1848 high (both 77%
         * of the screen, truncated).
         */
        fun preview(context: Context, positionId: String) {
            val isFullWidthTest = UserGroupTestManager.instance.isFullWidthTest()
            val adContainer: ViewGroup = FrameLayout(context).apply {
                left = 0
                right = if (isFullWidthTest) {
                    ScreenUtils.getScreenWidth()
                } else {
                    (ScreenUtils.getScreenWidth() * 0.77).toInt()
                }
                top = 0
                bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            }
            val buildParams = ActivityInfo2().apply {
                setContext(context)
                setPositionId(positionId)
                setContainer(adContainer)
            }
            // Whether anything is actually preloaded is left to the loader.
            AdLoader4(buildParams).preloadIfEnabled()
        }
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    /**
     * Applied after every finish so the page disappears without animation, matching how it was
     * opened.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Back presses are swallowed, so the page closes only through ad callbacks or taps.
     */
    override fun onBackPressed() {}

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        // Runs before the content view is set, together with the navigation bar colour.
        NotchCompat.applyNotchFix(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun initView() {
        val adContainer = findViewById<ViewGroup>(R.id.fl_container)
        // Kept invisible but still taking up layout space until the video completes.
        ivClose.visibility = View.INVISIBLE

        // Deferred until after layout so the container's measured width and height are known.
        // Reading them earlier could give zero.
        adContainer.post {
            val isFullWidthTest = UserGroupTestManager.instance.isFullWidthTest()
            val width = if (isFullWidthTest) {
                adContainer.width
            } else {
                // Outside the full-width test, a 1000 px wide container shrinks to 770 px. The
                // height always shrinks the same way.
                adContainer.width * 0.77
            }
            val height = adContainer.height * 0.77

            adContainer.layoutParams.width = width.toInt()
            adContainer.layoutParams.height = height.toInt()
            adContainer.requestLayout()

            // Reads the position id and the two flags that the companion launchers put into the
            // intent; both flags default to false when absent.
            val positionId = intent.getStringExtra(POSITION_ID)
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)
            val buildParams = ActivityInfo2().apply {
                setContext(this@CPOnSPage)
                setPositionId(positionId)
                setContainer(adContainer)
            }
            dramaA = AdLoader4(buildParams)
            dramaA?.setAdListener(object : AdListener3() {
                override fun onVideoComplete() {
                    super.onVideoComplete()
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onVideoComplete()
                    // With auto close, the page finishes and reports the close itself. The close
                    // callback the ad sends afterwards is then skipped through callOnVideoFinish.
                    if (autoClose) {
                        finish()
                        aListenerAdapter?.onAdClose()
                        DramaEventTracker.trackAdCloseBasic(
                            dramaA?.adParam?.positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Shows the ad as soon as loading finishes, attached to this page.
                    dramaA?.showAdInActivity(this@CPOnSPage)
                }

                // The close handlers are wired only after the ad is displayed, so taps before that
                // do nothing.
                override fun onAdDisplay() {
                    super.onAdDisplay()
                    //点击关闭按钮 关闭页面
                    ivClose.setOnClickListener { view ->
                        finish()
                        aListenerAdapter?.onAdClose()
                        DramaEventTracker.trackAdCloseBasic(
                            dramaA?.adParam?.positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    //点击空白处 关闭页面
                    if (!cannotCancel) {
                        // baseContentMain is the dimmed area around the ad; tapping it closes the
                        // page unless the launch asked for a non-cancelable page.
                        baseContentMain.setOnClickListener { view ->
                            finish()
                            aListenerAdapter?.onAdClose()
                            DramaEventTracker.trackAdCloseBasic(
                                dramaA?.adParam?.positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        }
                    }
                    aListenerAdapter?.onAdDisplay()
                }

                // Failure and error both close the page before notifying the caller. No close
                // event is tracked in either case.
                override fun onAdFailed(p0: String?) {
                    super.onAdFailed(p0)
                    finish()
                    aListenerAdapter?.onAdFailed(p0)
                }

                override fun onAdError(p0: CountedValue?) {
                    super.onAdError(p0)
                    finish()
                    aListenerAdapter?.onAdError(p0)
                }

                // When this close comes right after video completion, it is consumed once and the
                // flag is reset, leaving the page open if auto close is off. Otherwise it finishes
                // the page, notifies the caller and tracks the close.
                override fun onAdClose() {
                    super.onAdClose()
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    finish()
                    aListenerAdapter?.onAdClose()
                    DramaEventTracker.trackAdCloseBasic(
                        dramaA?.adParam?.positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

            })
            // Copied to a local so the type check smart-casts even though the shared field can
            // change.
            val adListener = aListenerAdapter
            if (adListener is DramaPageListener) {
                adListener.controller = dramaA
            }
            dramaA?.loadWithDefaultTimeout()
        }
    }

    /**
     * Listener type whose controller is set to the loader before loading starts, on both the
     * direct path and the page path.
     */
    open class DramaPageListener : AdListener3(){
        var controller:AdLoader4? = null
    }
}
