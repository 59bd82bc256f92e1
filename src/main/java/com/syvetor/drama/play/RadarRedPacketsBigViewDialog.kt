/*
 * Shows a full-screen red-packet reward dialog that pops its root layout in from a pivot point and
 * keeps the go button pulsing. The caller sets addBalance, calls xy() and assigns the two
 * callbacks before showing; onStart reads these values. Both buttons record the red-packet image's
 * visible bounds and pass them to their callback. Close shrinks the layout first and then
 * dismisses, while go dismisses at once. onStop cancels the entrance and pulse animators.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.abs
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class RadarRedPacketsBigViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {

    /**
     * Receives the red-packet bounds taken just before the layout shrinks. It receives null if the
     * red-packet view is absent.
     */
    var closeRunnable: ((xy: IntArray?) -> Unit)? = null
    var goRunnable: ((xy: IntArray?) -> Unit)? = null
    var addBalance: String? = null
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    /**
     * Rectangle read as x, y, width and height; onStart uses it to place the entrance pivot.
     */
    private var xy: IntArray? = null

    private val clRoot by lazy<View?> { findViewById(R.id.cl_root) }
    private val ivGo by lazy<View?> { findViewById(R.id.iv_go) }
    private val ivRedPocket by lazy<View?> { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy<TextView?> { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy<TextView?> { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy<TextView?> { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitRight by lazy<TextView?> {
        findViewById(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumDesc by lazy<TextView?> { findViewById(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc by lazy<TextView?> { findViewById(R.id.tv_balance_bottom_desc) }
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    /**
     * Returns no AnimationSet, because entry is animated in onStart and exit in the close handler.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    /**
     * Filled on each close or go click, so every callback gets bounds measured at that click.
     */
    private var ivRedPocketPosition: IntArray? = null

    override fun init() {
        super.init()
        // The dialog can only be dismissed through the close and go buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            ivRedPocket?.let {
                // Bounds are read before the shrink starts, because the scale animation would
                // change them.
                ivRedPocketPosition = ViewBoundsHelper.instance.getVisibleBounds(it as View)
            }
            clRoot?.animate()?.setDuration(300)
                ?.scaleX(0f)?.scaleY(0f)?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        dismissNoAnimation()
                        // Clears the listener from clRoot's reused ViewPropertyAnimator, so a
                        // later animate() call does not dismiss again or call back again.
                        clRoot?.animate()?.setListener(null)
                        closeRunnable?.invoke(ivRedPocketPosition)
                    }
                })
                ?.start()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener { view ->
            ivRedPocket?.let {
                ivRedPocketPosition = ViewBoundsHelper.instance.getVisibleBounds(it as View)
            }
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Must be called before show(), because the pivot is only read in onStart.
     */
    fun xy(xy: IntArray) {
        this.xy = xy
    }

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }
        clRoot?.let {
            // Starts at zero scale, so the layout does not appear at full size before the
            // animator's first frame.
            it.scaleX = 0f
            it.scaleY = 0f
            val xy = xy
            if (xy != null) {
                // Pivot is the rectangle's centre. For example, [100, 200, 60, -40] gives a pivot
                // of (130, 220). abs keeps the pivot inside the rectangle when a size is negative.
                it.pivotX = xy[0] + abs(xy[2].toFloat()) / 2f
                it.pivotY = xy[1] + abs(xy[3].toFloat()) / 2f
            }
            // Cancels any earlier run so that repeated onStart calls do not leave two animators
            // writing the scale.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {

                playTogether(

                    ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                        setInterpolator(LinearInterpolator())
                        setDuration(300)
                        addUpdateListener { animation ->
                            val progress = animation.animatedValue as Float

                            clRoot?.scaleX = progress
                            clRoot?.scaleY = progress
                        }
                    }
                )
                start()
            }
        }
        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {

            playTogether(

                ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    setInterpolator(LinearInterpolator())
                    setDuration(300)
                    addUpdateListener { animation ->
                        val progress = animation.animatedValue as Float

                        ivGo?.scaleX = progress
                        ivGo?.scaleY = progress
                    }
                },


                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    setInterpolator(LinearInterpolator())
                    setDuration(880)
                    setRepeatCount(ValueAnimator.INFINITE)
                    addUpdateListener { animation ->
                        val progress = animation.animatedValue as Float

                        ivGo?.scaleX = progress
                        ivGo?.scaleY = progress
                    }
                }
            )
            start()
        }
    }


    override fun onStop() {
        super.onStop()
        // Needed because the infinite pulse would otherwise keep updating ivGo after the dialog
        // stops.
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }
}
