/*
 * Shows a non-cancelable red-envelope dialog with a spinning image and three buttons, each of
 * which dismisses the dialog and then runs a callback set by the caller. init wires the buttons
 * and builds the rotation animator. onStart fills the texts from progressRedpackBean, so that bean
 * must be assigned before the dialog is shown, and then starts the spin. onStop cancels the spin.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.ProgressRedPacketBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper
import unnamed.formatBigNumber

class DoubleItRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context,R.style.drama_common_animation_dialog2){
    var closeRunnable : (() -> Unit)? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var giveUpRunnable: ((IntArray?) -> Unit)? = null
    private val ivRedPack:View? by lazy {
        findViewById<View>(R.id.iv_red_pack_ani)
    }
    private val ivRedPocket:View? by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvRedEnvelopeBottom:TextView? by lazy {
        findViewById<TextView>(R.id.tv_red_envelope_bottom)
    }

    private val tvGiveUup:TextView? by lazy {
        findViewById<TextView>(R.id.give_up)
    }

    private var animator : ValueAnimator? = null
    var progressRedpackBean : ProgressRedPacketBean? = null
    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope_dialog

    override fun init() {
        super.init()
        // Only the three buttons can close the dialog, because back presses and outside taps are
        // ignored.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The spin repeats endlessly (repeatCount -1) at a steady speed, one full turn every 10
        // seconds. Rotation is the fraction times 360, so a fraction of 0.25 gives 90 degrees.
        animator = ValueAnimator.ofFloat(0f,360f)
        animator?.apply {
            interpolator = LinearInterpolator()
            repeatCount = -1
            duration = 10000L
            addUpdateListener {
                val animatedFraction = it.animatedFraction
                ivRedPack?.rotation = animatedFraction * 360f
            }
        }

        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }
        tvGiveUup?.setOnClickListener {
            // The pocket's bounds are read before dismiss, while it is still on screen.
            // giveUpRunnable gets null if the pocket view is missing.
            val rect = ivRedPocket?.let { pocket -> ViewBoundsHelper.visibleBounds(pocket) }
            dismiss()
            giveUpRunnable?.invoke(rect)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let {
            if (!it.redPacketInfo.balanceList.isNullOrEmpty()){
                // Only the last entry of balanceList is shown. When the list is null or empty,
                // both balance texts keep their earlier values.
                val chaBigNumber = it.redPacketInfo.balanceList!![it.redPacketInfo.balanceList!!.size - 1]
                val balanceNum = chaBigNumber.formatBigNumber()

                tvBalanceNum?.text = "+${balanceNum}"
                tvGiveUup?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$balanceNum"
            }
            tvRedEnvelopeBottom?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.totalAmount.formatBigNumber()}"
        }

        animator?.start()
    }

    override fun onStop() {
        super.onStop()

        // Cancelling stops the endless animator while hidden, and the next onStart starts it again
        // from zero degrees.
        animator?.cancel()
    }
}
