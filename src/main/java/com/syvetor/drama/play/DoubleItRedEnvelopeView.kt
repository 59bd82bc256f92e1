/*
 * Shows a progress ring with a red packet that counts steps toward a total and, once the count is
 * full, offers a double-reward dialog. start copies the bean's counts into currentProgress and
 * totalProgress and drives the cirque view. Each step goes through showBalanceNum, which reports
 * it through DataCenter.receiveEarn and may play the balance animation. Clicks go to
 * clickDoubleView, which either opens the double dialog when progress is full or flashes the
 * not-full tip. The dialog paths and the steps all end in playRedEnvelopeAnimation, and
 * clearAnimations cancels what animatingViews, tipAnimSet and fullTipAnimSet track, then drops the
 * callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.BigDecimalUtils
import unnamed.DimenConverter
import unnamed.MainThread2
import unnamed.ProgressRedPacketBean
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper
import java.util.LinkedHashSet

internal class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Start offset for the llBalanceAddTip slide: the tip begins this many pixels down and
     * animates up to translationY 0.
     */
    private val fullTipOffsetPx = DimenConverter.getDimension(R.dimen.gz_dp_64)
    /**
     * Each child view is looked up on first access, after init has inflated the layout into this
     * FrameLayout.
     */
    private val doubleItRedEnvelopeCirqueView: DoubleItRedEnvelopeCirqueView by lazy {
        findViewById(R.id.double_it_red_envelope_cirque_view)
    }
    private val tvCircle: TextView by lazy {
        findViewById(R.id.tv_circle)
    }
    private val tvNoFullTip: TextView by lazy {
        findViewById(R.id.tv_no_full_tip)
    }
    private val llBalanceNum: View by lazy {
        findViewById(R.id.ll_balance_num)
    }
    private val tvBalanceAdd: TextView by lazy {
        findViewById(R.id.tv_balance_add)
    }
    private val tvBalanceNum: TextView by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val llBalanceAddTip: View by lazy {
        findViewById(R.id.ll_balance_add_tip)
    }
    private val flAni: ViewGroup by lazy {
        findViewById(R.id.fl_ani)
    }
    private val ivBalanceNum: View by lazy {
        findViewById(R.id.iv_balance_num)
    }
    private val ivRedPocket: View by lazy {
        findViewById(R.id.iv_red_pocket)
    }
    private val tvNoFullTipArrow: View by lazy {
        findViewById(R.id.tv_no_full_tip_arrow)
    }
    private val ivFullTip: View by lazy {
        findViewById(R.id.iv_full_tip)
    }
    private val ivFullTipBg: View by lazy {
        findViewById(R.id.iv_full_tip_bg)
    }
    private val tvFullTip: TextView by lazy {
        findViewById(R.id.tv_full_tip)
    }
    private val tvBalanceNumUnit: TextView by lazy {
        findViewById(R.id.tv_balance_num_unit)
    }
    private val tvBalanceAddUnit: TextView by lazy {
        findViewById(R.id.tv_balance_add_unit)
    }
    /**
     * Used only for the delayed hide of the not-full tip. clickDoubleView clears its queue before
     * posting, so repeated taps keep at most one pending hide.
     */
    private val noFullTipHandler: Handler by lazy { Handler() }
    /**
     * Both dialogs are created once on first use and reused. clickDoubleView and startWatchVideo
     * reassign their runnables and bean on every show.
     */
    private val doubleItRedEnvelopeViewDialog: DoubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeViewDialog(context)
    }
    private val doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog by lazy {
        DoubleItSuccessRedEnvelopeViewDialog(context)
    }
    private val llBalanceNumHandler: Handler by lazy {
        Handler()
    }

    /**
     * Step counts copied from progressInfo in start. clickDoubleView treats currentProgress ==
     * totalProgress as full, and both start at 0, so before start a click takes the full branch.
     */
    private var currentProgress = 0
    private var totalProgress = 0
    /**
     * Host callbacks. clearAnimations nulls all of them except successListener, so the host must
     * set them again after a clear.
     */
    var watchSuccessCallback: (() -> Unit)? = null
    var balanceCallback: (() -> Unit)? = null
    var fullTipCallback: (() -> Unit)? = null
    var answerListener: ((encodedString: String?) -> Unit)? = null

    var watchVideoListener: ((progressRedPackBean: ProgressRedPacketBean?) -> Unit)? = null
    var balanceListener: ((progressRedPackBean: ProgressRedPacketBean?) -> Unit)? = null
    var balanceAddListener: ((progressRedPackBean: ProgressRedPacketBean?) -> Unit)? = null
    /**
     * Receives a completion function. The host calls it with the encoded reward string, and only
     * then does the success dialog flow in startWatchVideo run.
     */
    var successListener: ((complete: (encodedString: String?) -> Unit) -> Unit)? = null
    var closeListener: (() -> Unit)? = null

    //(点击放弃就调用)
    var giveUpListener: ((progressRedPackBean: ProgressRedPacketBean?) -> Unit)? = null

    /**
     * Bean from the latest start call. The dialog runnables read this field when they run, so a
     * later start changes what pending dialogs report.
     */
    private var redpackBean: ProgressRedPacketBean? = null

    /**
     * Views whose property animators were started, kept so clearAnimations can cancel them. Being
     * a set, repeated adds of the same view keep one entry, in first-added order.
     */
    private val animatingViews = LinkedHashSet<View>()

    init {
        // Inflation must come before initView, because initView's lazy lookups need the inflated
        // children.
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        initView()
    }

    private fun initView() {
        // Stays invisible until start gets a bean with status 0 and progress info.
        visibility = View.INVISIBLE
        // The full tip and the ring both route clicks to the same handler, which decides by
        // progress.
        ivFullTip.setOnClickListener { clickDoubleView() }
        doubleItRedEnvelopeCirqueView.setOnClickListener { clickDoubleView() }


        // Fixed labels are set once from StringDecoder. start and showBalanceNum build tvNoFullTip
        // the same way, with the remaining count placed between two decoded parts.
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /**
     * Last balance-panel fade set. playRedEnvelopeAnimation cancels it before building a new one,
     * so back-to-back rewards don't both drive llBalanceNum.alpha.
     */
    private var tipAnimSet: AnimatorSet? = null

    /**
     * 测试用的
     */
    fun test() {
        // Shows the view and runs the ring with fixed arguments, without touching the bean or the
        // progress fields.
        visibility = VISIBLE
        doubleItRedEnvelopeCirqueView.startAnimation(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, {

        })
    }

    @SuppressLint("")
    fun start(progressRedPacketBean: ProgressRedPacketBean?) {
        redpackBean = progressRedPacketBean
        // The red packet and ring are shown before the status check, so they become visible even
        // when the bean is rejected below.
        ivRedPocket.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = View.VISIBLE
        val bean = redpackBean
        // Only a non-null bean with status 0 and non-null progressInfo runs the ring. Inside
        // apply, totalCount, currentCount and countdown come from progressInfo.
        if (bean != null && bean.status == 0) {
            bean.progressInfo?.apply {
                visibility = View.VISIBLE
                totalProgress = totalCount
                currentProgress = currentCount
                tvCircle.text = "$currentProgress/$totalProgress"
                // Example: total 5 and current 2 give "2/5" in the ring and a remaining count of 3
                // in the not-full tip.
                tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalProgress - currentProgress) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvCircle.visibility = View.VISIBLE
                // The tip views are reset to transparent and hidden so that the completion
                // lambda's fade-in starts from 0.
                ivFullTip.alpha = 0f
                ivFullTipBg.alpha = 0f
                tvFullTip.alpha = 0f
                ivFullTip.visibility = View.INVISIBLE
                ivFullTipBg.visibility = View.INVISIBLE
                tvFullTip.visibility = View.INVISIBLE
                // The second argument is total minus current minus 1, so 2 of 5 passes 2. The
                // first lambda advances currentProgress by one and reports it through
                // showBalanceNum with this progressInfo. The second lambda finishes the count and
                // reveals the full tip.
                doubleItRedEnvelopeCirqueView.startAnimation(countdown, totalProgress - currentProgress - 1, {
                    currentProgress += 1
                    showBalanceNum(this)
                    tvCircle.visibility = View.VISIBLE
                }, {
                    // If the step lambda stopped short of the total, progress jumps straight to
                    // it. showBalanceNum then skips the balance animation, since current is no
                    // longer below total, but still reports the final count.
                    if (currentProgress != totalProgress) {
                        currentProgress = totalProgress
                        showBalanceNum(this)
                    }
                    alpha = 1f
                    // Full state: the view is shown at full opacity, then dims back to 0.6 after
                    // 15000 ms.
                    MainThread2.postDelayed({ alpha = 0.6f }, 15000L)
                    tvCircle.visibility = View.INVISIBLE
                    tvNoFullTip.visibility = View.INVISIBLE
                    ivFullTip.alpha = 0f
                    ivFullTipBg.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.VISIBLE
                    ivFullTipBg.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    animatingViews.add(ivFullTip)
                    // The three full-tip views fade from 0 to 1 together over 300 ms.
                    ivFullTip.animate().setDuration(300)
                        .alpha(1f)
                        .start()
                    tvFullTip.animate().setDuration(300)
                        .alpha(1f)
                        .start()
                    ivFullTipBg.animate().setDuration(300)
                        .alpha(1f)
                        .start()
                })
            }
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(progressInfo: ProgressRedPacketBean.ProgressInfo?) {
        // A null progressInfo skips both server calls; only the two texts are refreshed.
        if (progressInfo != null) {
            // The balance animation plays only while current is below total, so the final step
            // shows no flying packets here. rewardList is read at currentProgress - 1, the step
            // just reached: moving from 2 to 3 reads rewardList[2].
            if (currentProgress < totalProgress) {
                // The current balance comes from findCurrentMaxWithdrawInfo. The reward entry's
                // string, passed through invokeIntCallback, becomes the added amount. The packets
                // fly from ivRedPocket's visible bounds with overshoot tension 8.
                DataCenter.getInstance().findCurrentMaxWithdrawInfo { balanceInfo ->
                    alpha = 0.6f
                    DataCenter.getInstance().invokeIntCallback(progressInfo.rewardList[currentProgress - 1].toString()) { addBalance ->
                        playRedEnvelopeAnimation(
                            balanceInfo.balance.toString(),
                            addBalance,
                            ViewBoundsHelper.instance.getVisibleBounds(ivRedPocket),
                            8f
                        )
                    }
                }
            }
            // Every call reports currentProgress, whether or not the animation ran, and the result
            // goes to answerListener.
            redpackBean?.apply {
                DataCenter.getInstance().receiveEarn(redpackId, currentProgress, 0, encodedString) { result ->
                    answerListener?.invoke(result)

                }
            }

        }


        // The texts are refreshed even when progressInfo is null, using the current fields.
        tvCircle.text = "$currentProgress/$totalProgress"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalProgress - currentProgress) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }


    private fun clickDoubleView() {
        // Full branch. RefreshEvent(0) marks entry to the dialog, and every dialog exit path below
        // posts RefreshEvent(1).
        if (currentProgress == totalProgress) {
            alpha = 1f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redpackBean
            //进入弹窗的时候点击
            EventBus.getDefault().post(RefreshEvent(0))

            // Closing the dialog without a choice hands the bean to watchVideoListener.
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(RefreshEvent(1))
                watchVideoListener?.invoke(redpackBean)
            }
            // Giving up reports -1 as the progress. Subtracting the returned amount from the
            // fetched balance makes the count-up start at the old balance: balance 10.50 and
            // amount 0.30 start the text at 10.20 and count back to 10.50. Scale 1 gives a mild
            // overshoot from the dialog's packet position.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { ivRedPocketPosition ->
                EventBus.getDefault().post(RefreshEvent(1))
                giveUpListener?.invoke(redpackBean)
                redpackBean?.apply {
                    DataCenter.getInstance().receiveEarn(redpackId, -1, 0, encodedString) { addBalance ->
                        addBalance?.let {
                            DataCenter.getInstance().findCurrentMaxWithdrawInfo { balanceInfo ->
                                val newBalance = BigDecimalUtils.subtractDecimal(balanceInfo.balance.toString(), addBalance.toString()).toString()
                                playRedEnvelopeAnimation(newBalance, addBalance, ivRedPocketPosition, 1f)
                            }
                        }
                    }
                }


            }
            // Choosing to watch notifies balanceAddListener and then hands control to the host
            // through successListener.
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                balanceAddListener?.invoke(redpackBean)
                startWatchVideo()
            }
            // Fired before show, so the host sees the bean before the dialog appears.
            balanceListener?.invoke(redpackBean)

            doubleItRedEnvelopeViewDialog.show()
        } else {
            // Not-full branch. Clearing the pending hide and cancelling running fades makes
            // repeated taps restart the 300 ms fade-in from 0 and push the hide to 3000 ms after
            // the last tap.
            alpha = 1f
            noFullTipHandler.removeCallbacksAndMessages(null)

            animatingViews.add(tvNoFullTip)
            tvNoFullTip.animate()?.cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate()?.setDuration(300)
                ?.alpha(1f)
                ?.start()


            animatingViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate()?.cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate()?.setDuration(300)
                ?.alpha(1f)
                ?.start()

            // After 3000 ms, the tip and arrow fade out over 300 ms and the view dims back to 0.6.
            noFullTipHandler.postDelayed({
                tvNoFullTip.animate()?.setDuration(300)
                    ?.alpha(0f)
                    ?.start()
                tvNoFullTipArrow.animate()?.setDuration(300)
                    ?.alpha(0f)
                    ?.start()
                alpha = 0.6f

            }, 3000)
        }
    }

    private fun startWatchVideo() {

        // Nothing happens if the host set no successListener. The flow below runs only when the
        // host calls the completion.
        successListener?.invoke { encodedString ->

            fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
                EventBus.getDefault().post(RefreshEvent(1))
                DataCenter.getInstance().findCurrentMaxWithdrawInfo { balanceInfo ->
                    val newBalance = BigDecimalUtils.subtractDecimal(balanceInfo.balance.toString(), addBalance).toString()
                    playRedEnvelopeAnimation(newBalance, addBalance, ivRedPocketPosition, 1f)
                }
                watchSuccessCallback?.invoke()
            }

            // A null string from the host ends the run without showing the success dialog.
            encodedString ?: return@invoke
            doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = redpackBean
            doubleItSuccessRedEnvelopeViewDialog.closeRunnable = { ivRedPocketPosition ->
                doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, encodedString)
            }
            doubleItSuccessRedEnvelopeViewDialog.goRunnable = { ivRedPocketPosition ->
                doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, encodedString)
            }

            // fullTipCallback fires just before the success dialog is shown.
            fullTipCallback?.invoke()

            doubleItSuccessRedEnvelopeViewDialog.show()

        }

    }


    /**
     * Both are aliases of start, so rebinding rereads the bean and restarts the ring.
     */
    fun bindData(bean: ProgressRedPacketBean?) = start(bean)
    fun setProgressRedpack(bean: ProgressRedPacketBean?) = start(bean)
    fun pause() = doubleItRedEnvelopeCirqueView.pauseAnimation()
    fun resume() = doubleItRedEnvelopeCirqueView.resumeAnimation()

    fun onCirqueStart() {
        doubleItRedEnvelopeCirqueView.playAnimation()
    }

    fun onCirqueStop() {
        doubleItRedEnvelopeCirqueView.cancelAnimation()
    }


    private var fullTipAnimSet: AnimatorSet? = null


    /**
     * Order: cancel the tracked animators and both sets, remove the flying packets, stop the ring
     * and both handlers, then drop the callbacks. The view's visibility is left unchanged.
     */
    fun clearAnimations() {
        // 1. 动画系列
        animatingViews.forEach { it.animate()?.cancel() }
        animatingViews.clear()
        tipAnimSet?.cancel()
        fullTipAnimSet?.cancel()

        flAni.removeAllViews()

        // 2. 停定时器
        doubleItRedEnvelopeCirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)

        llBalanceNumHandler.removeCallbacksAndMessages(null)

        // 3. 清回调防泄漏
        balanceListener = null
        watchVideoListener = null
        balanceAddListener = null
        giveUpListener = null
        balanceCallback = null
        fullTipCallback = null
        answerListener = null
        closeListener = null
        watchSuccessCallback = null

    }


    /**
     * balance is the starting text and sb the added amount, shown as "+sb" and counted in.
     * ivRedPocketPosition holds x, y, width and height at indices 0 to 3, as flyRedPocket reads
     * it. scale is the horizontal overshoot tension.
     */
    fun playRedEnvelopeAnimation(balance: String, sb: String, ivRedPocketPosition: IntArray?, scale: Float) {
        tvBalanceNum.text = balance
        tvBalanceAdd.text = "+$sb"
        animatingViews.add(llBalanceNum)
        tipAnimSet?.cancel()

        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        // Balance panel timeline: it fades in over 0 to 150 ms, holds, then fades out over 1150 to
        // 1300 ms.
        tipAnimSet = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener {
                        fadeIn(it)
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    startDelay = 1150
                    duration = 150
                    addUpdateListener {
                        fadeOut(it)
                    }
                },

            )
        }.also {
            it.start()
        }




        fullTipAnimSet?.cancel()

        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = fullTipOffsetPx
        // Tip timeline: starting at 400 ms, a 100 ms fade-in, a 1000 ms slide from the offset to
        // 0, and a 100 ms fade-out, ending near 1600 ms.
        fullTipAnimSet = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()

                    duration = 100

                    addUpdateListener {
                        fadeInFullTip(it)


                    }
                }, ValueAnimator.ofFloat(fullTipOffsetPx, 0f).apply {
                    interpolator = LinearInterpolator()


                    duration = 1000

                    addUpdateListener {
                        slideFullTip(it)
                    }
                }, ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()


                    duration = 100
                    addUpdateListener {
                        fadeOutFullTip(it)
                    }
                }
            )
            startDelay = 400
        }.also {
            it.start()
        }


        //flAni
        val ivRedPocketxy = ViewBoundsHelper.instance.getVisibleBounds(ivBalanceNum)
        // Packets from any earlier call are removed first. With either bounds null, the fly, pulse
        // and count-up are skipped, and the balance text stays at the starting value.
        flAni.removeAllViews()
        if (ivRedPocketPosition != null && ivRedPocketxy != null) {

            // Three packets start 100 ms apart and each flies for 500 ms, landing between 500 and
            // 700 ms, which is when the pulse and count-up run.
            flyRedPocket(ivRedPocketPosition, ivRedPocketxy, scale, 0)
            flyRedPocket(ivRedPocketPosition, ivRedPocketxy, scale, 100)
            flyRedPocket(ivRedPocketPosition, ivRedPocketxy, scale, 200)

            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()



                        this.repeatCount = 1
                        duration = 100
                        addUpdateListener {
                            scaleIcon(it)
                        }
                    },
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        this.duration = 200

                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                            }
                        })
                        addUpdateListener {
                            updateBalanceText(balance, sb, it)
                        }
                    })

            }.also {
                it.startDelay = 500
                it.start()
            }
        }


    }


    private fun fadeIn(it: ValueAnimator) {
        llBalanceNum.alpha = it.animatedValue as Float
    }

    private fun fadeOut(it: ValueAnimator) {
        llBalanceNum.alpha = it.animatedValue as Float
    }

    private fun fadeInFullTip(it: ValueAnimator) {
        llBalanceAddTip.alpha = it.animatedValue as Float


    }

    private fun slideFullTip(it: ValueAnimator) {
        llBalanceAddTip.translationY = (it.animatedValue as Float)
    }

    private fun fadeOutFullTip(it: ValueAnimator) {
        llBalanceAddTip.alpha = (it.animatedValue as Float)
    }

    private fun scaleIcon(it: ValueAnimator) {
        ivBalanceNum.scaleX = (it.animatedValue as Float)
        ivBalanceNum.scaleY = (it.animatedValue as Float)
    }

    // Counts the balance up by the animated share of the added amount, keeping the original text length
    private fun updateBalanceText(balance: String, sb: String, it: ValueAnimator) {
        // If the multiply throws, this frame is skipped and the text keeps its last value.
        val percentageStr = try {
            BigDecimalUtils.multiplyBigDecimal(sb, "${it.animatedValue}").toString()
        } catch (ignored: Exception) {
            null
        }
        if (percentageStr != null) {
            val addFormatted = BigDecimalUtils.addFormatted(balance, percentageStr)
            // Example: balance "10.20" with a sum of "10.3" gives diff 1 and "10.30". A sum of
            // "10.350" is cut to "10.35". A longer carry such as "10.005" from "9.995" is cut to
            // "10.00".
            val diff = balance.length - addFormatted.length
            var finalStr = addFormatted
            if (diff > 0) {
                for (idx in 0 until diff) {
                    finalStr += "0"
                }
            } else {
                finalStr = finalStr.substring(0, balance.length)
            }
            tvBalanceNum.text = finalStr
        }
    }

    private fun flyRedPocket(
        ivRedPocketPosition: IntArray, ivRedPocketxy: IntArray,
        scale: Float, delayTime:Long
    ) {
        // Each call adds a new ImageView to flAni. It stays there after its animation ends, until
        // the next playRedEnvelopeAnimation or clearAnimations removes all views.
        val imageView = ImageView(context)

        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(R.drawable.hh_drama_detail_red_pocket)

        flAni.addView(
            imageView, LayoutParams(
                ivRedPocketPosition[2], ivRedPocketPosition[3]
            )
        )


        // f2 and f4 shift the target by half the size difference so the packet's centre lands on
        // ivBalanceNum's centre. Example: source height 60, target y 200 and height 40 give f2 =
        // 190, and 190 plus 30 equals 200 plus 20.
        val f1 = ivRedPocketPosition[1].toFloat()
        val f2 = (ivRedPocketxy[1] -
                (ivRedPocketPosition[3] - ivRedPocketxy[3]) / 2f)
        val f3 = ivRedPocketPosition[0].toFloat()
        val f4 = (ivRedPocketxy[0] -
                (ivRedPocketPosition[2] - ivRedPocketxy[2]) / 2f)

        val animatorSet = AnimatorSet()
        imageView.translationY = f1
        imageView.translationX = f3
        // Over 500 ms together: y moves linearly, x moves with overshoot at the given tension, and
        // the packet shrinks from full size to 0.
        animatorSet.playTogether(

            ValueAnimator.ofFloat(f1, f2).apply {
                interpolator = LinearInterpolator()

                duration = 500

                addUpdateListener {
                    imageView.translationY = (it.animatedValue as Float)
                }

            }, ValueAnimator.ofFloat(f3, f4).apply {
                interpolator = OvershootInterpolator(scale)

                duration = 500

                addUpdateListener {
                    imageView.translationX = (it.animatedValue as Float)
                }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()

                duration = 500

                addUpdateListener {
                    imageView.scaleX = (it.animatedValue as Float)
                    imageView.scaleY = (it.animatedValue as Float)
                }
            }
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)

            }
        })
        // The delay (0, 100 or 200 ms from the caller) staggers the three packets.
        animatorSet.startDelay = delayTime

        animatorSet.start()


    }
    /**
     * Each setter stores into the field it names. The wrapped ones drop the bean or result
     * argument, so the host's lambda takes none.
     */
    fun setOnScanPauseListener(l: () -> Unit) { balanceListener = { l() } }
    fun setOnScanResumeListener(l: () -> Unit) { watchVideoListener = { l() } }
    fun setOnShowLoadingListener(l: () -> Unit) { balanceAddListener = { l() } }
    fun setOnHideLoadingListener(l: () -> Unit) { fullTipCallback = l }
    fun setOnReceiveSuccessListener(l: () -> Unit) { watchSuccessCallback = l }
    fun setOnBalanceChangedListener(l: () -> Unit) { answerListener = { l() } }
    fun setOnAutoHideLoadingListener(l: () -> Unit) { giveUpListener = { l() } }
    fun setOnReceiveListener(l: (complete: (encodedString: String?) -> Unit) -> Unit) { successListener = l }
    fun setOnReceiveFailListener(l: () -> Unit) { closeListener = l }
    fun setOnWithdrawListener(l: () -> Unit) { balanceCallback = l }
}
