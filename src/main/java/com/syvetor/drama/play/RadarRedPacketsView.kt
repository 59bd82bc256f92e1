/*
 * Shows a ring counter of collected packets (current/total) that grows each time the cirque view
 * completes a cycle, and turns taps on it into reward flows. A tap is offered first to
 * RadarRedPacketsCenter; otherwise it goes through host-supplied fanli and video listeners, which
 * answer asynchronously and open one of three lazily built dialogs. Closing or confirming a reward
 * dialog leads to doubleItSuccessRedEnvelopeViewDone, which refetches the balance, plays the
 * fly-to-balance animation and spends one packet. bindData must run before any reward flow: it
 * stores radarData, sets the counts, starts the ring and wires the radar center once. release
 * tears this down and nulls most callback slots.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import unnamed.AdLoader4
import unnamed.BigDecimalUtils
import unnamed.DimenConverter
import unnamed.MainThread2
import unnamed.RadarRedPacketBean
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

/**
 * Hosts the inflated layout plus an overlay container (aniContainer) where animation views are
 * added and removed at runtime. It starts INVISIBLE and becomes visible only when bindData accepts
 * data with status 0 and a config, or when playDemoAnimation runs.
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Width and height of the square light view that prepareRedPocketAnimation centers in
     * aniContainer.
     */
    private val fullWidthPx = DimenConverter.dimenToPx(R.dimen.gz_dp_638)

    /**
     * Host-supplied callback slots. Each has a typed setter and getter below and can also be
     * assigned through the no-argument setOn... adapters at the end of the class, so the latest
     * assignment from either route wins.
     */
    private var watchVideoCallback: (() -> Unit)? = null
    private var redPacketCallback: ((String, String, Boolean) -> Unit)? = null
    /**
     * Called on a tap when ring packets are collected. It must invoke the given callback with a
     * loaded ad (non-null, with adId) to open the scan dialog, or with null to resume the ring.
     */
    private var fanliClickListener: ((callback: (AdLoader4?) -> Unit) -> Unit)? = null
    private var awardCallback: ((String) -> Unit)? = null
    private var balanceCallback: ((String) -> Unit)? = null
    private var doubleItCallback: ((String, String, Boolean) -> Unit)? = null
    private var successCallback: ((String?) -> Unit)? = null
    private var doubleItListener: ((String?, Boolean) -> Unit)? = null
    /**
     * Called each time the counter grows; the string it passes back is written straight into
     * balanceNumText.
     */
    private var fanliBalanceCallback: ((callback: (String) -> Unit) -> Unit)? = null
    /**
     * Handed to RadarRedPacketsCenter as its redPacketCallback the first time bindData wires the
     * center; assigning it after that does not reach the center.
     */
    private var validCacheCallback: ((redPack: ValidCache) -> Unit)? = null
    private var dialogCloseListener: ((id: String, showBalance: Boolean) -> Unit)? = null
    /**
     * Called to run the reward video and receives currentCount as depth. A null awardJson means no
     * reward and resumes the ring; any other value is shown as the award amount.
     */
    private var videoRequestListener: ((depth: Int, callback: (awardJson: String?) -> Unit) -> Unit)? =
        null
    private var watchVideoListener: ((id: String, showBalance: Boolean) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    private var rewardCallback: (() -> Unit)? = null
    /**
     * Called by minusPacket when the count is already at totalCount, in place of decrementing.
     */
    private var completeCallback: (() -> Unit)? = null
    private var textCallback: ((text: String) -> Unit)? = null
    private var shareDoneCallback: ((totalAmount: String?, amount: String, showBalance: Boolean) -> Unit)? =
        null


    /**
     * Lazy lookups: findViewById runs on first access, which comes after inflation in init, and
     * every later access reuses the same view.
     */
    private val cirqueView by lazy<RadarRedPacketsCirqueView> {
        findViewById(R.id.double_it_red_envelope_cirque_view)
    }
    private val bigRedPacketImage by lazy<ImageView> {
        findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view)
    }
    private val circleText by lazy<TextView> { findViewById(R.id.tv_circle) }
    private val balanceNumText by lazy<TextView> { findViewById(R.id.tv_balance_num) }
    private val balanceAddText by lazy<TextView> { findViewById(R.id.tv_balance_add) }
    private val balanceIcon by lazy<View> { findViewById(R.id.ll_balance_num) }
    private val balanceAddTipLayout by lazy<View> { findViewById(R.id.ll_balance_add_tip) }
    private val aniContainer by lazy<ViewGroup> { findViewById(R.id.fl_ani) }
    private val balanceIconView by lazy<View> { findViewById(R.id.iv_balance_num) }
    private val redPacketImage by lazy<ImageView> { findViewById(R.id.iv_red_pocket) }
    private val closeButton by lazy<View> { findViewById(R.id.iv_full_tip) }
    private val fullCapacityLabel by lazy<TextView> { findViewById(R.id.tv_full_tip) }
    private val centerImageView by lazy<View> { findViewById(R.id.iv_radar_red_pocket_center_ani) }
    private val btnNum by lazy<TextView> { findViewById(R.id.tv_balance_num_unit) }
    private val validBtnNum by lazy<TextView> { findViewById(R.id.tv_balance_unit) }

    /**
     * Collected packets, kept within 0..totalCount by bindData, the ring callback and minusPacket.
     */
    private var currentCount = 0
    private var totalCount = 0
    /**
     * Set only by release. The radar center's ad-show callback checks it so no reward flow starts
     * after teardown.
     */
    private var isDestroyed = false

    /**
     * Views whose ViewPropertyAnimator is cancelled in release.
     */
    private val activeAnimViews = mutableSetOf<View>()


    /**
     * Distance below its resting place at which the +amount tip starts before it slides up to zero
     * translation.
     */
    private val balancePopShowOffset = DimenConverter.dimenToPxFloat(R.dimen.gz_dp_64)

    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }
    private val balanceHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The three dialogs are created on first use with this view's context and then reused; each
     * flow reassigns their runnables and amounts before calling show.
     */
    private val scanDialog by lazy {
        DoubleItRedEnvelopeView2Dialog(context)
    }

    private val redPacketDialog by lazy {
        RadarRedPacketsBigViewDialog(context)
    }

    private val fanliSuccessDialog by lazy {
        FanliSuccessRedEnvelopeViewDialog(context)
    }

    // 动画
    private var balanceShowAnimSet: AnimatorSet? = null
    /**
     * The fly-to-center AnimatorSet; it is cancelled at the start of each
     * prepareRedPocketAnimation and in release.
     */
    private var rotateAnimSet: AnimatorSet? = null
    /**
     * The light scale-and-spin set started when the fly ends. Its rotation repeats forever, so it
     * keeps running until a later prepare or release cancels it.
     */
    private var blinkAnimSet: AnimatorSet? = null
    /**
     * Overlay views from the most recent prepareRedPocketAnimation. They are kept so the next run
     * can remove them and the fly-end listener can reach them.
     */
    private var smallLightImageView: ImageView? = null
    private var smallRedPacketLottieView: LottieAnimationView? = null
    /**
     * Guards the one-time wiring of RadarRedPacketsCenter in bindData.
     */
    private var isRadarStarted = false

    init {
        // Inflates into this FrameLayout; the view stays INVISIBLE until bindData accepts data.
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        this.visibility = View.INVISIBLE

        // 点击事件
        closeButton.setOnClickListener {
            handleRedPocketClick()
            // Reports the tap to the analytics auto-tracker after the tap is handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        bigRedPacketImage.setOnClickListener {
            handleRedPocketClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        btnNum.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        validBtnNum.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullCapacityLabel.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Besides resuming the ring, posts RefreshEvent(1) on the default EventBus (cirqueViewPause
     * posts 0) so subscribers can follow the ring state; resumeRadar and pauseRadar skip the
     * event.
     */
    private fun cirqueViewResume() {
        cirqueView.resume()
        EventBus.getDefault().post(RefreshEvent(1))

    }

    private fun cirqueViewPause() {
        cirqueView.pause()
        EventBus.getDefault().post(RefreshEvent(0))

    }

    // 处理观看视频
    internal fun handleVideoWatch() {
        // Runs only when a videoRequestListener is set; otherwise the scan dialog's watch-video
        // action does nothing. The ring stays paused from the scan dialog until this answer
        // arrives.
        videoRequestListener?.let { listener ->
            listener(currentCount) { awardJson ->
                if (awardJson == null) {
                    cirqueViewResume()
                } else {
                    // 设置奖励
                    fanliSuccessDialog.awardNumber = awardJson
                    // Closing and confirming the success dialog both credit awardJson and play the
                    // fly-to-balance animation from the small packet's bounds, which are read when
                    // the runnable fires.
                    fanliSuccessDialog.closeRunnable = {
                        doubleItSuccessRedEnvelopeViewDone(
                            ViewBoundsHelper.getVisibleBounds(redPacketImage), awardJson
                        )
                    }
                    fanliSuccessDialog.goRunnable = {
                        doubleItSuccessRedEnvelopeViewDone(
                            ViewBoundsHelper.getVisibleBounds(redPacketImage), awardJson
                        )
                    }

                    watchVideoCallback?.invoke()
                    // The ring stays paused while the success dialog is up;
                    // doubleItSuccessRedEnvelopeViewDone resumes it.
                    cirqueViewPause()
                    fanliSuccessDialog.show()
                }
            }
        }
    }

    // 翻倍完成后刷新余额并播放红包飞入动画
    private fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        // Resumes the ring first, so counting restarts while the balance request is still pending.
        cirqueViewResume()
        // The shown balance is the fetched balance plus addBalance, passed through formatAmount.
        // For example, a fetched 3.20 with addBalance 0.50 targets 3.70, with the exact text
        // depending on formatAmount.
        DataCenter.getInstance().fetchUserBalance { info ->
            val balance = BigDecimalUtils.formatAmount(
                BigDecimalUtils.addBigDecimal(info.balance, addBalance).toString()
            )
            showEarthCoinBalanceAnimation(balance, addBalance, ivRedPocketPosition, 1.0f)
        }
        // Spends one collected packet (see minusPacket for the full-count case) and resumes the
        // radar center.
        minusPacket()
        RadarRedPacketsCenter.getInstance().resume()
    }

    // 观看大红包视频
    private fun startWatchBigVideo(cache: ValidCache, showAnim: Boolean, callback: () -> Unit) {
        // Without bound data there is no videoConfig, so the request is dropped and callback never
        // fires.
        val data = radarData ?: return
        val topActivity = ActivityUtils.getTopActivity()
        // The center plays the video over the top activity. Its result gives addBalance, which
        // starts the fly-in and then shows the big dialog at the center bounds; callback is used
        // for both the close and the go actions.
        RadarRedPacketsCenter.getInstance().startWatchBigVideo(
            topActivity,
            cache,
            data.videoConfig,
            currentCount
        ) { addBalance ->
            prepareRedPocketAnimation(showAnim, { position, close, go ->
                redPacketDialog.addBalance = addBalance
                redPacketDialog.goRunnable = { go() }
                redPacketDialog.closeRunnable = { close() }
                redPacketDialog.xy(position)
                redPacketDialog.show()
            }, callback)
        }
    }

    /**
     * 文本动画
     */
    private fun balanceNumTextAnim(
        initialBalance: String,
        balanceNumText: String,
        valueAnimator: ValueAnimator,
    ) {
        // Running value = initialBalance + balanceNumText × animated fraction (0..1). For example,
        // initial "12.50", earn "0.30" and fraction 0.5 give 12.65.
        var res = BigDecimalUtils.addFormatted(
            initialBalance,
            BigDecimalUtils.multiplyBigDecimal(
                balanceNumText,
                valueAnimator.animatedValue.toString()
            ).toString()
        )
        // Compares string lengths so the text keeps the width of the starting value while it
        // animates.
        val len = initialBalance.toString().length - res.length

        // 位数不足补 0，超出则截断到原长度
        res = if (len > 0) {
            // A shorter result is padded with zeros, so "12.6" against "12.50" becomes "12.60". An
            // equal or longer result is cut to the original length, so "12.655" becomes "12.65",
            // which truncates rather than rounds.
            for (i in 0 until len) {
                res += "0"
            }
            res
        } else {
            res.substring(0, initialBalance.length)
        }
        // Writes to the view field; the parameter of the same name holds the earned amount.
        this.balanceNumText.text = res
    }

    //点击红包
    private fun handleRedPocketClick() {
        // Order matters. A packet the radar center already holds is handled by the center alone,
        // and only otherwise are collected ring packets spent through the fanli ad flow. With
        // neither, the tap does nothing.
        val releaseRadarCenter = RadarRedPacketsCenter.getInstance()
        if (releaseRadarCenter.hasAvailableRedPacket()) {
            // Restores full opacity, undoing the 0.6 dim that bindData schedules.
            alpha = 1.0f
            releaseRadarCenter.checkScanRedPacked(true)
            return
        }
        if (currentCount > 0) {
            alpha = 1.0f
            fanliClickListener?.invoke {
                // A usable ad needs an adId. Its price is divided by 1000 before dealShowFanli
                // (price 1500 becomes 1.5), and the amount dealShowFanli returns goes into the
                // scan dialog.
                if (it != null && it.adData.adId != null) {
                    DataCenter.getInstance().dealShowFanli(
                        BigDecimalUtils.divideDouble(it.adData.price.toDouble(), 1000.0)
                            .toString()
                    ) { addBalance ->
                        scanDialog.addBalance = addBalance
                        // From the scan dialog, watching a video leads to handleVideoWatch, while
                        // closing credits addBalance directly.
                        scanDialog.watchVideoRunnable = { handleVideoWatch() }
                        scanDialog.closeRunnable = {
                            doubleItSuccessRedEnvelopeViewDone(
                                ViewBoundsHelper.getVisibleBounds(redPacketImage), addBalance
                            )
                        }
                        cirqueViewPause()
                        scanDialog.show()
                    }
                } else {
                    // No ad: no dialog is shown and the ring resumes.
                    cirqueViewResume()
                }

            }
        }
    }

    // 开始扫描
    private fun releaseRadarCenter() {
        // Starts scanning; bindData posts this one second after wiring the center's callbacks.
        val radarCenter = RadarRedPacketsCenter.getInstance()
        radarCenter.startScanRedPacked()
    }


    // 刷新余额显示
    @SuppressLint("")
    private fun updateBalanceText(config: RadarRedPacketBean.Config) {
        // Acts only after bindData has stored data. The counter text is set at once, while the
        // balance text arrives whenever fanliBalanceCallback answers.
        if (radarData != null) {
            fanliBalanceCallback?.invoke { balance ->
                balanceNumText.text = balance
            }
            circleText.text = "${currentCount}/$totalCount"
        }
    }


    // 红包从主界面飞到中心，并播放强光与红包动画
    private fun prepareRedPocketAnimation(
        startAutoPlay: Boolean,
        showReward: (loc: IntArray, rewardInfo: () -> Unit, originIcon: () -> Unit) -> Unit,
        callback: () -> Unit
    ) {
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        // Stops the previous run's fly and light sets so two runs cannot drive the same fields.
        rotateAnimSet?.cancel()
        blinkAnimSet?.cancel()

        // Returns the small packet to the plain image; the flying copy uses the big image.
        redPacketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)

        //主界面红包位置
        val redPLoc = ViewBoundsHelper.getVisibleBounds(redPacketImage)

        // 背景大光效位置
        val bigRedPLoc = ViewBoundsHelper.getVisibleBounds(centerImageView)


        // If either view has no visible bounds, nothing animates and neither showReward nor
        // callback is called.
        if (redPLoc == null || bigRedPLoc == null) return

        val startX = redPLoc[0].toFloat()
        // The end point centers the flying copy over the center view: endX = cx − (w − cw)/2. For
        // example, cx 300, cw 200 and w 100 give 350.
        val endX = bigRedPLoc[0] - ((redPLoc[2] - bigRedPLoc[2]) / 2f)

        val startY = redPLoc[1].toFloat()

        val endY = bigRedPLoc[1] - ((redPLoc[3] - bigRedPLoc[3]) / 2f)

        // Removes overlay views left by the previous run; errors from removeView are swallowed.
        bigRedPacketView?.let {
            try {
                aniContainer.removeView(it)
            } catch (e: Exception) {
            }
        }
        smallRedPacketLottieView?.let {
            try {
                aniContainer.removeView(it)
            } catch (e: Exception) {
            }
        }

        smallLightImageView?.let {
            try {
                aniContainer.removeView(it)
            } catch (e: Exception) {
            }
        }


        blinkAnimSet?.cancel()
        val redPacketView = ImageView(context)
        redPacketView.scaleType = ImageView.ScaleType.FIT_XY
        redPacketView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        // The copy is sized like the small packet and placed at its x and y by translation from
        // the container's top-left.
        aniContainer.addView(
            redPacketView,
            FrameLayout.LayoutParams(redPLoc[2], redPLoc[3]))

        redPacketView.translationX = startX
        redPacketView.translationY = startY
        val animatorSet = ArrayList<Animator>()

        var startDelayTimes = 0L
        // With auto-play, the copy pops in (scale 0 → 1.2 → 1) while wiggling ±15°, then repeats
        // both after 850 ms. The second round ends at 850 + 700 = 1550 ms, and the fly starts at
        // 1700 ms. Without auto-play, the fly starts at once at normal scale.
        if (startAutoPlay) {
            redPacketView.scaleX = 0f
            redPacketView.scaleY = 0f
            val scaleAnim1 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f)
            scaleAnim1.interpolator = LinearInterpolator()
            scaleAnim1.duration = 700L
            scaleAnim1.addUpdateListener { animation -> scaleBigPocketXY(animation) }
            animatorSet.add(scaleAnim1)

            val scaleAnim2 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f)
            scaleAnim2.setInterpolator(LinearInterpolator())
            scaleAnim2.setDuration(700L)
            scaleAnim2.setStartDelay(850L)
            scaleAnim2.addUpdateListener { animation -> scaleBigPocketPulse(animation) }
            animatorSet.add(scaleAnim2)

            val rotateAnim1 = ValueAnimator.ofFloat(
                0f, -15f, 15f, -15f, 15f, 0f
            )
            rotateAnim1.setInterpolator(LinearInterpolator())
            rotateAnim1.setDuration(700L)
            rotateAnim1.addUpdateListener { animation -> updateBigPocketRotation(animation) }

            animatorSet.add(rotateAnim1)

            val rotateAnim2 = ValueAnimator.ofFloat(
                0f, -15f, 15f, -15f, 15f, 0f
            )
            rotateAnim2.setInterpolator(LinearInterpolator())
            rotateAnim2.setDuration(700L)
            rotateAnim2.setStartDelay(850L)
            rotateAnim2.addUpdateListener { animation -> updateBigPocketRotationAlt(animation) }
            animatorSet.add(rotateAnim2)

            startDelayTimes = 1700L
        }

        // X and Y fly together for 500 ms on an accelerating curve, sharing the same start delay.
        val translateXAnim =
            ValueAnimator.ofFloat(startX, endX)
        translateXAnim.interpolator = AccelerateInterpolator()
        translateXAnim.duration = 500L
        translateXAnim.startDelay = startDelayTimes
        translateXAnim.addUpdateListener { animation -> translateBigPocketX(animation) }
        animatorSet.add(translateXAnim)

        val translateYAnim =
            ValueAnimator.ofFloat(startY, endY)
        translateYAnim.interpolator = AccelerateInterpolator()
        translateYAnim.duration = 500L
        translateYAnim.startDelay = startDelayTimes

        translateYAnim.addUpdateListener { animation -> animateBigPocketY(animation) }
        // At fly end the copy is hidden and the Lottie view is shown and played. After 800 ms the
        // light grows (300 ms) while it spins 360° every 10 s without end.
        translateYAnim.addListener(object : AnimatorListenerAdapter() {

            private fun flotationAnim(animation: ValueAnimator) {
                smallLightImageView?.rotation = animation.animatedValue as Float
            }

            private fun flotationAnimations(animation: ValueAnimator) {
                smallLightImageView?.scaleX = animation.animatedValue as Float
                smallLightImageView?.scaleY = animation.animatedValue as Float
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                bigRedPacketView?.visibility = View.INVISIBLE
                smallRedPacketLottieView?.visibility = View.VISIBLE
                smallRedPacketLottieView?.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                smallRedPacketLottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                smallRedPacketLottieView?.playAnimation()
                blinkAnimSet?.cancel()
                //放大光点
                val set = AnimatorSet()

                val scaleAnim = ValueAnimator.ofFloat(0f, 1f)
                scaleAnim.interpolator = LinearInterpolator()
                scaleAnim.duration = 300L
                scaleAnim.addUpdateListener { animation -> flotationAnimations(animation) }
                // showReward fires when the light has finished growing. It gets the center bounds,
                // with callback in both action slots, and the spin keeps going until blinkAnimSet
                // is cancelled.
                scaleAnim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        showReward(bigRedPLoc, callback, callback)
                    }
                })
                // 创建旋转动画
                val rotateAnim = ValueAnimator.ofFloat(0f, 360f)
                rotateAnim.interpolator = LinearInterpolator()
                rotateAnim.repeatCount = -1
                rotateAnim.duration = 10000L
                rotateAnim.addUpdateListener { animation -> flotationAnim(animation) }
                set.playTogether(scaleAnim, rotateAnim)
                set.startDelay = 800L
                set.start()
                // Stored so the next prepare or release can stop the endless spin.
                blinkAnimSet = set

            }
        })

        animatorSet.add(translateYAnim)


        val set = AnimatorSet()
        // All steps run in one set and differ only by their start delays.
        set.playTogether(animatorSet)
        set.start()
        rotateAnimSet = set
        // The update helpers read bigRedPacketView, so the field is pointed at the new copy right
        // after the set starts.
        bigRedPacketView = redPacketView

        // The light and Lottie views are created after the set starts. The fly-end listener runs
        // at least 500 ms later, by which time both fields point at them.
        val lightView = ImageView(context)
        lightView.setScaleX(0f)
        lightView.setScaleY(0f)
        lightView.scaleType = ImageView.ScaleType.FIT_XY
        lightView.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)

        // A square of fullWidthPx centered in the overlay, starting at scale 0.
        val params = FrameLayout.LayoutParams(fullWidthPx, fullWidthPx)
        params.gravity = Gravity.CENTER
        aniContainer.addView(lightView, params)
        smallLightImageView = lightView

        val lottieView = LottieAnimationView(context)
        aniContainer.addView(
            lottieView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // Hidden until the fly ends.
        lottieView.setVisibility(View.INVISIBLE)
        smallRedPacketLottieView = lottieView

    }

    @SuppressLint("")
    private fun minusPacket() {
        // At full count no packet is subtracted: completeCallback runs instead and the ring is not
        // resumed here. Otherwise the count goes down by one but never below 0 (3/5 becomes 2/5),
        // and the ring resumes without posting a RefreshEvent.
        if (currentCount == totalCount) {
            completeCallback?.invoke()
            return
        }
        if (currentCount > 0) {
            currentCount--
            circleText.text = "${currentCount}/$totalCount"
        }
        cirqueView.resume()
    }

    /**
     * Animator update helpers: each copies animatedValue (a Float) onto one view property. The
     * bigRedPacketView ones act on whichever copy that field holds when the frame runs.
     */
    private fun scaleBigPocketPulse(animation: ValueAnimator) {
        bigRedPacketView?.scaleX = animation.animatedValue as Float
        bigRedPacketView?.scaleY = animation.animatedValue as Float
    }

    private fun scaleBigPocketXY(animation: ValueAnimator) {
        bigRedPacketView?.scaleX = animation.animatedValue as Float
        bigRedPacketView?.scaleY = animation.animatedValue as Float
    }

    private fun updateBigPocketRotationAlt(animation: ValueAnimator) {
        bigRedPacketView?.rotation = animation.animatedValue as Float
    }

    private fun updateBigPocketRotation(animation: ValueAnimator) {
        bigRedPacketView?.rotation = animation.animatedValue as Float
    }

    private fun translateBigPocketX(animation: ValueAnimator) {
        bigRedPacketView?.translationX = animation.animatedValue as Float
    }

    private fun animateBigPocketY(animation: ValueAnimator) {
        bigRedPacketView?.translationY = animation.animatedValue as Float
    }

    /**
     * These variants take the target view; spawnFlyingRedPocket uses them so each flying copy gets
     * its own animators.
     */
    private fun translateXAnimate(imageView: android.widget.ImageView, animation: ValueAnimator) {
        imageView.translationX = animation.animatedValue as Float
    }

    /**
     * These drive fixed layout views: the balance icon, its chip and the +amount tip used by
     * showEarthCoinBalanceAnimation.
     */
    private fun scaleCenterIcon(animation: ValueAnimator) {
        balanceIconView.scaleX = animation.animatedValue as Float
        balanceIconView.scaleY = animation.animatedValue as Float
    }

    private fun translateTipY(animation: ValueAnimator) {
        balanceAddTipLayout.translationY = animation.animatedValue as Float
    }

    private fun fadeTipAlphaIn(animation: ValueAnimator) {
        balanceAddTipLayout.alpha = animation.animatedValue as Float
    }

    private fun fadeTipAlphaOut(animation: ValueAnimator) {
        balanceAddTipLayout.alpha = animation.animatedValue as Float
    }

    private fun fadeRadarTextAlpha(animation: ValueAnimator) {
        balanceIcon.alpha = animation.animatedValue as Float
    }

    private fun scaleLightView(imageView: ImageView, animation: ValueAnimator) {
        imageView.scaleX = animation.animatedValue as Float
        imageView.scaleY = animation.animatedValue as Float
    }

    private fun translateLightY(imageView: ImageView, animation: ValueAnimator) {
        imageView.translationY = animation.animatedValue as Float
    }

    private fun fadeBalanceLayout(animation: ValueAnimator) {
        balanceIcon.alpha = animation.animatedValue as Float
    }



    // 小红包从起点飞向余额图标
    private fun spawnFlyingRedPocket(red: IntArray, center2: IntArray, factor: Float,
                                     delay: Long ) {
        // Creates a new small packet copy on each call, sized from red[2] and red[3] and placed at
        // red's x and y.
        val f = ImageView(context)
        f.scaleType = ImageView.ScaleType.FIT_XY
        f.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        aniContainer.addView(f, FrameLayout.LayoutParams(red[2], red[3]))
        val startY = red[1].toFloat()
        // Lands centered on the balance icon, using the same formula as the fly to center.
        val endY = center2[1] - (red[3] - center2[3]) / 2f
        val startX = red[0].toFloat()
        val endX = center2[0] - (red[2] - center2[2]) / 2f
        val set = AnimatorSet()
        f.translationY = startY
        f.translationX = startX
        val anim1 = ValueAnimator.ofFloat(startY, endY).apply {
            interpolator = LinearInterpolator()
            duration = 500L
            addUpdateListener { translateLightY(f, it) }
        }
        val anim2 = ValueAnimator.ofFloat(startX, endX).apply {
            // Y moves linearly while X overshoots with factor as the tension, which bends the
            // path; the doubling flow passes 1.0.
            interpolator = OvershootInterpolator(factor)
            duration = 500L
            addUpdateListener { translateXAnimate(f, it) }
        }
        // Shrinks to 0 over the same 500 ms, so it vanishes on arrival. The view stays in
        // aniContainer until the next removeAllViews.
        val anim3 = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 500L
            addUpdateListener { scaleLightView(f, it) }
        }
        set.playTogether(anim1, anim2, anim3)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        // Callers stagger the copies through delay.
        set.startDelay = delay
        set.start()
    }

    /**
     * The flying copy from the latest prepare. It is assigned after that run's set starts and is
     * read by the update helpers and getBigRedPocketView.
     */
    private var bigRedPacketView: ImageView? = null
    /**
     * The +amount tip set, cancelled before each new tip so an overlapping reward restarts it.
     */
    private var addTipAnimSet: AnimatorSet? = null

    // 余额展示 + 红包飞入 + 余额数字动画
    private fun showEarthCoinBalanceAnimation(
        currentShowBalance: String, earnBalance: String,
        earnBalanceSource: IntArray?, earnBalanceConvert: Float
    ) {
        // The text starts at currentShowBalance, which the doubling flow passes as a balance that
        // already includes earnBalance.
        balanceNumText.setText(currentShowBalance.toString())
        balanceAddText.text = "+$earnBalance"


        activeAnimViews.add(balanceIcon)
        // Cancels a running fade so a second reward restarts the balance chip from alpha 0.
        balanceShowAnimSet?.cancel()

        balanceIcon.setAlpha(0f)

        balanceIcon.setVisibility(View.VISIBLE)

        val set = AnimatorSet()

        // Balance chip timeline: fade in over 150 ms, hold, then fade out from 1150 to 1300 ms.
        val animatorText = ValueAnimator.ofFloat(0f, 1f)
        animatorText.interpolator = LinearInterpolator()
        animatorText.duration = 150L
        animatorText.addUpdateListener {
            fadeRadarTextAlpha(it)

        }


        val opacityAnimation = ValueAnimator.ofFloat(1f, 0f)
        opacityAnimation.interpolator = LinearInterpolator()

        opacityAnimation.startDelay = 1150L

        opacityAnimation.duration = 150L
        opacityAnimation.addUpdateListener {
            fadeBalanceLayout(it)
        }
        set.playTogether(animatorText,
            opacityAnimation)
        balanceShowAnimSet = set
        set.start()


        //提示动画
        addTipAnimSet?.cancel()
        //提示框
        balanceAddTipLayout.setAlpha(0f)
        // Tip timeline after a 400 ms delay: fade in for 100 ms, slide from balancePopShowOffset
        // to 0 over 1000 ms, fade out for 100 ms, finishing at 1600 ms.
        balanceAddTipLayout.setVisibility(View.VISIBLE)
        balanceAddTipLayout.translationY = balancePopShowOffset
        val addTipAnimSet = AnimatorSet()

        val addtipAnimator1 =
            ValueAnimator.ofFloat(0f, 1f)
        addtipAnimator1.interpolator = LinearInterpolator()
        addtipAnimator1.duration = 100L
        addtipAnimator1.addUpdateListener {
            fadeTipAlphaIn(it)
        }


        val addtipAnimator2 =
            ValueAnimator.ofFloat(balancePopShowOffset, 0f)
        addtipAnimator2.interpolator = LinearInterpolator()
        addtipAnimator2.duration = 1000L

        addtipAnimator2.addUpdateListener { translateTipY(it) }


        val addtipAnimator3 =
            ValueAnimator.ofFloat(1f, 0f)
        addtipAnimator3.interpolator = LinearInterpolator()
        addtipAnimator3.setDuration(100L)

        addtipAnimator3.addUpdateListener {
            fadeTipAlphaOut(it)

        }


        addTipAnimSet.playSequentially(addtipAnimator1, addtipAnimator2, addtipAnimator3)
        addTipAnimSet.startDelay = 400L

        // Stored in the field because the local variable of the same name shadows it.
        this@RadarRedPacketsView.addTipAnimSet = addTipAnimSet

        addTipAnimSet.start()


        val localPackResultIcon = ViewBoundsHelper.getVisibleBounds(balanceIconView)

        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        // Clears every overlay view, including those left by prepareRedPocketAnimation and earlier
        // flying copies; the fields pointing at them are not reset.
        aniContainer.removeAllViews()
        //展示小红包 X3
        if (earnBalanceSource != null  && localPackResultIcon != null) {
            // The copies leave at 0, 100 and 200 ms, and each flies for 500 ms.
            spawnFlyingRedPocket(
                earnBalanceSource, localPackResultIcon,
                earnBalanceConvert, 0L
            )
            spawnFlyingRedPocket(
                earnBalanceSource, localPackResultIcon,
                earnBalanceConvert, 100L
            )
            spawnFlyingRedPocket(
                earnBalanceSource, localPackResultIcon,
                earnBalanceConvert, 200L
            )
            // Starts at 500 ms, when the first copy lands. The icon pulses 1 → 1.2 → 1 twice (100
            // ms each, repeatCount 1) while the number counts up over 200 ms.
            val animSet = AnimatorSet()

            //余额图标放大
            val animatorCenterA = ValueAnimator.ofFloat(1f, 1.2f, 1f)
            animatorCenterA.interpolator = LinearInterpolator()
            animatorCenterA.repeatCount = 1

            animatorCenterA.duration = 100L
            animatorCenterA.addUpdateListener { scaleCenterIcon(it) }

            val animatorText1 = ValueAnimator.ofFloat(0f, 1.0f)
            animatorText1.interpolator = LinearInterpolator()
            animatorText1.duration = 200L

            // On end the text is set back to currentShowBalance exactly, replacing the last padded
            // or truncated frame.
            animatorText1.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    balanceNumText.text = currentShowBalance
                }
            })
            animatorText1.addUpdateListener {
                // 显示余额
                animateShowBalanceNumText(currentShowBalance,earnBalance,it)
            }

            animSet.playTogether(
                animatorCenterA,
                animatorText1
            )
            animSet.startDelay = 500L
            animSet.start()


        }


    }

    /**
     * Forwards to balanceNumTextAnim with the target balance as the starting value and the earned
     * amount scaled by the animated fraction.
     */
    private fun animateShowBalanceNumText(currentShowBalance: String,earnBalance:String ,it: ValueAnimator) {
        balanceNumTextAnim(currentShowBalance, earnBalance, it)
    }


    /**
     * The typed setters only store a slot and invoke nothing; passing null clears the slot.
     */
    fun setWatchVideoCallback(callback: (() -> Unit)?) {
        this.watchVideoCallback = callback
    }

    fun setRedPacketCallback(callback: ((String, String, Boolean) -> Unit)?) {
        this.redPacketCallback = callback
    }

    fun setFanliClickListener(listener: ((callback: (AdLoader4?) -> Unit) -> Unit)?) {
        this.fanliClickListener = listener
    }

    fun setAwardCallback(callback: ((String) -> Unit)?) {
        this.awardCallback = callback
    }

    fun setBalanceCallback(callback: ((String) -> Unit)?) {
        this.balanceCallback = callback
    }

    fun setDoubleItCallback(callback: ((String, String, Boolean) -> Unit)?) {
        this.doubleItCallback = callback
    }

    fun setSuccessCallback(callback: ((String?) -> Unit)?) {
        this.successCallback = callback
    }

    fun setDoubleItListener(listener: ((String?, Boolean) -> Unit)?) {
        this.doubleItListener = listener
    }

    fun setFanliBalanceCallback(callback: ((callback: (String) -> Unit) -> Unit)?) {
        this.fanliBalanceCallback = callback
    }

    fun setValidCacheCallback(callback: ((ValidCache) -> Unit)?) {
        this.validCacheCallback = callback
    }


    fun setDialogCloseListener(listener: ((id: String, showBalance: Boolean) -> Unit)?) {
        this.dialogCloseListener = listener
    }

    fun setVideoRequestListener(listener: ((depth: Int, callback: (awardJson: String?) -> Unit) -> Unit)?) {
        this.videoRequestListener = listener
    }

    fun setWatchVideoListener(listener: ((id: String, showBalance: Boolean) -> Unit)?) {
        this.watchVideoListener = listener
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun setCompleteCallback(callback: (() -> Unit)?) {
        this.completeCallback = callback
    }

    fun setRewardCallback(callback: (() -> Unit)?) {
        this.rewardCallback = callback
    }

    fun setTextCallback(callback: ((text: String) -> Unit)?) {
        this.textCallback = callback
    }

    fun setShareDoneCallback(callback: ((totalAmount: String?, amount: String, showBalance: Boolean) -> Unit)?) {
        shareDoneCallback = callback
    }

    /**
     * Getters return each slot as currently set. release nulls most slots, so these can return
     * null afterwards.
     */
    fun getDoubleItListener(): ((String?, Boolean) -> Unit)? = doubleItListener
    fun getSuccessCallback(): ((String?) -> Unit)? = successCallback

    fun getRewardCallback(): (() -> Unit)? = rewardCallback
    fun getWatchVideoCallback(): (() -> Unit)? = watchVideoCallback
    fun getRedPacketCallback(): ((String, String, Boolean) -> Unit)? = redPacketCallback
    fun getDismissCallback(): (() -> Unit)? = dismissCallback


    fun getDialogCloseListener(): ((id: String, showBalance: Boolean) -> Unit)? = dialogCloseListener

    fun getDoubleItCallback(): ((String, String, Boolean) -> Unit)? = doubleItCallback
    fun getTextCallback(): ((text: String) -> Unit)? = textCallback
    fun getCompleteCallback(): (() -> Unit)? = completeCallback
    fun getShareDoneCallback(): ((totalAmount: String?, amount: String, showBalance: Boolean) -> Unit)? =
        shareDoneCallback
    fun getFanliBalanceCallback(): ((callback: (String) -> Unit) -> Unit)? =
        fanliBalanceCallback
    fun getValidCacheCallback(): ((ValidCache) -> Unit)? = validCacheCallback
    fun getBalanceCallback(): ((String) -> Unit)? = balanceCallback
    fun getAwardCallback(): ((String) -> Unit)? = awardCallback
    fun getFanliClickListener(): ((callback: (AdLoader4?) -> Unit) -> Unit)? = fanliClickListener
    fun getVideoRequestListener(): ((depth: Int, callback: (awardJson: String?) -> Unit) -> Unit)? =
        videoRequestListener
    fun getWatchVideoListener(): ((id: String, showBalance: Boolean) -> Unit)? = watchVideoListener

    /**
     * The last data passed to bindData, even when it is rejected; startWatchBigVideo and
     * updateBalanceText need it.
     */
    private var radarData: RadarRedPacketBean? = null

    @SuppressLint("")
    fun bindData(data: RadarRedPacketBean?) {
        // Stored before validation. Data whose status is not 0, or that has no config, is kept but
        // leaves the view untouched, and null clears radarData.
        radarData = data
        if (data == null || data.status != 0) return
        val config = data.config ?: return
        visibility = View.VISIBLE
        totalCount = config.totalCount
        // Clamped into 0..totalCount: current 7 of total 5 shows 5/5, and current -2 shows 0/5.
        currentCount = config.currentCount.coerceAtLeast(0)
        if (currentCount > totalCount) currentCount = totalCount
        circleText.text = "$currentCount/$totalCount"
        circleText.visibility = View.VISIBLE
        // When full, the full marker shows at once and the counter hides. When not full, the
        // marker hides and the whole view dims to 0.6 after 15 s.
        if (currentCount >= totalCount) {

            closeButton.alpha = 1f
            fullCapacityLabel.alpha = 1f
            closeButton.visibility = View.VISIBLE
            fullCapacityLabel.visibility = View.VISIBLE
            circleText.visibility = View.INVISIBLE
        } else {
            closeButton.alpha = 0f
            fullCapacityLabel.alpha = 0f
            closeButton.visibility = View.INVISIBLE
            fullCapacityLabel.visibility = View.INVISIBLE
            alpha = 1f
            MainThread2.postDelayed({ alpha = 0.6f }, 15000L)
        }
        // 每转满一圈增加一个红包，攒满后显示满额提示
        cirqueView.start(config.caches, totalCount - currentCount - 1) {
            if (currentCount < totalCount) {
                currentCount += 1
                updateBalanceText(config)
                circleText.visibility = View.VISIBLE
                if (currentCount == totalCount) {
                    alpha = 1f
                    MainThread2.postDelayed({ alpha = 0.6f }, 15000L)
                    circleText.visibility = View.INVISIBLE
                    closeButton.alpha = 0f
                    fullCapacityLabel.alpha = 0f
                    closeButton.visibility = View.VISIBLE
                    fullCapacityLabel.visibility = View.VISIBLE
                    activeAnimViews.add(closeButton)
                    closeButton.animate().setDuration(300L).alpha(1f).start()
                    fullCapacityLabel.animate().setDuration(300L).alpha(1f).start()
                }
            }
        }
        // The wiring happens once per view instance; later bindData calls only refresh the counts
        // and restart the ring.
        if (!isRadarStarted) {
            val releaseRadarCenter = RadarRedPacketsCenter.getInstance()
            // The small packet image shows whether the center's results are empty.
            releaseRadarCenter.resultsCallback = {
                if (it.isEmpty()) {
                    redPacketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                } else {
                    redPacketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)

                }
            }
            // Captures the current validCacheCallback value.
            releaseRadarCenter.redPacketCallback = validCacheCallback
            // Ad-show flow from the center: pause the ring, send ecpm plus a StringDecoder value
            // through dealShowFanli, then run the big-packet video. showBalance becomes the
            // auto-play flag, and block becomes the final callback.
            releaseRadarCenter.adShowCallback = setAdShowCallback@{ showBalance, cach, block ->
                if (isDestroyed) return@setAdShowCallback
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                cirqueViewPause()
                DataCenter.getInstance().dealShowFanli(
                    BigDecimalUtils.addBigDecimal(
                        cach.ecpm.toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).toString()
                ) {
                    startWatchBigVideo(cach, showBalance, block)
                }
            }
            // Scanning starts one second later through releaseRadarCenter.
            MainThread2.postDelayed({ releaseRadarCenter() }, 1000L)
            isRadarStarted = true
        }
    }

    /**
     * Makes the view visible and runs the full auto-play sequence with a fixed decoded amount.
     * When the dialog is closed or confirmed, the small packet switches to the big image; counts
     * and balance are not touched.
     */
    fun playDemoAnimation() {
        this.visibility = View.VISIBLE
        prepareRedPocketAnimation(true, { position, close, go ->
            redPacketDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            redPacketDialog.goRunnable = { go() }
            redPacketDialog.closeRunnable = { close() }
            redPacketDialog.xy(position)
            redPacketDialog.show()
        }) {
            redPacketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }
    }

    /**
     * Teardown: marks the view destroyed, stops animations and overlay views, destroys the ring,
     * stops the radar center, then nulls most callback slots. The dialogs and slots such as
     * validCacheCallback and dialogCloseListener keep their values.
     */
    fun release() {
        isDestroyed = true
        for (view in activeAnimViews) {
            view.animate()?.cancel()
        }
        activeAnimViews.clear()
        balanceShowAnimSet?.cancel()
        addTipAnimSet?.cancel()
        aniContainer.removeAllViews()
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        cirqueView.destory()
        // Stops the instance returned by getInstance, the same one bindData wired.
        RadarRedPacketsCenter.getInstance().stop()
        noFullTipHandler.removeCallbacksAndMessages(null)
        balanceHandler.removeCallbacksAndMessages(null)
        videoRequestListener = null
        completeCallback = null
        fanliClickListener = null
        balanceCallback = null
        fanliBalanceCallback = null
        successCallback = null
        awardCallback = null
        watchVideoCallback = null
        dismissCallback = null
        rewardCallback=null
        rotateAnimSet?.cancel()
        blinkAnimSet?.cancel()
    }

    /**
     * Resume and pause only the ring, without the RefreshEvent that cirqueViewResume and
     * cirqueViewPause post.
     */
    fun resumeRadar() {
        cirqueView.resume()
    }

    fun pauseRadar() {
        cirqueView.pause()
    }

    /**
     * Accessors for the dialogs, overlay views and animator sets. setRadarAnimSet replaces the set
     * that the next prepare and release cancel.
     */
    fun getDoubleItDialogOf() = scanDialog
    fun getBigDialogFromView() = redPacketDialog
    fun getFanliDialogOf() = fanliSuccessDialog
    fun getAniContainerOf() = aniContainer
    fun getBigRedPocketView() = bigRedPacketView
    fun getRedPocketAnimSet() = blinkAnimSet
    fun getLottieView() = smallRedPacketLottieView
    fun getLightDialogView() = smallLightImageView
    fun getRadarAnimSet() = rotateAnimSet
    fun setRadarAnimSet(set: AnimatorSet) { rotateAnimSet = set }
    /**
     * Public entry points to private flows. doubleItDone credits addBalance from the small
     * packet's bounds, just as a closed dialog does.
     */
    fun pauseRadarFromClick() = cirqueViewPause()
    fun resumeRadarFromClick() = cirqueViewResume()
    internal fun doubleItDone(addBalance: String) =
        doubleItSuccessRedEnvelopeViewDone(ViewBoundsHelper.getVisibleBounds(redPacketImage), addBalance)
    fun playRadarAnimation(autoPlay: Boolean, showReward: (IntArray, () -> Unit, () -> Unit) -> Unit, callback: () -> Unit) =
        prepareRedPocketAnimation(autoPlay, showReward, callback)
    fun showRedEnvelopeAward(balance: String, addBalance: String, from: IntArray?, convert: Float) =
        showEarthCoinBalanceAnimation(balance, addBalance, from, convert)
    /**
     * No-argument adapters: each wraps l into one typed slot and drops that slot's arguments. For
     * fanliClickListener, videoRequestListener and fanliBalanceCallback, the passed callback is
     * dropped too. The steps that wait on it in handleRedPocketClick, handleVideoWatch and
     * updateBalanceText therefore do not run.
     */
    fun setOnScanPauseListener(l: () -> Unit) { watchVideoCallback = l }
    fun setOnExpandListener(l: () -> Unit) { awardCallback = { l() } }
    fun setOnOpenListener(l: () -> Unit) { doubleItCallback = { _, _, _ -> l() } }
    fun setOnCloseListener(l: () -> Unit) { dialogCloseListener = { _, _ -> l() } }
    fun setOnReceiveSuccessListener(l: () -> Unit) { watchVideoListener = { _, _ -> l() } }
    fun setOnCountDownFinishListener(l: () -> Unit) { completeCallback = l }
    fun setOnGuideShowListener(l: () -> Unit) { validCacheCallback = { l() } }
    fun setOnReceiveListener(l: () -> Unit) { fanliClickListener = { l() } }
    fun setOnDoubleRewardListener(l: () -> Unit) { videoRequestListener = { _, _ -> l() } }
    fun setOnBalanceChangedListener(l: () -> Unit) { fanliBalanceCallback = { l() } }
    fun setOnCollapseListener(l: () -> Unit) { dismissCallback = l }
    fun setOnScanResumeListener(l: () -> Unit) { rewardCallback = l }
    fun setOnReceiveFailListener(l: () -> Unit) { successCallback = { l() } }
    fun setOnHideLoadingListener(l: () -> Unit) { textCallback = { l() } }
    fun setOnShowLoadingListener(l: () -> Unit) { redPacketCallback = { _, _, _ -> l() } }
    fun setOnAutoHideLoadingListener(l: () -> Unit) { doubleItListener = { _, _ -> l() } }
    fun setOnWithdrawListener(l: () -> Unit) { shareDoneCallback = { _, _, _ -> l() } }
    fun setOnGuideHideListener(l: () -> Unit) { balanceCallback = { l() } }
}
