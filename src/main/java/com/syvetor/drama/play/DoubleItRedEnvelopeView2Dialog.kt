/*
 * Shows a dialog with the added balance over an image that turns once every 10 seconds. init finds
 * the views and sets up the endless rotation animator and the two buttons. onStart fills the
 * balance texts from addBalance and starts the spin, and onStop cancels it. The caller sets
 * addBalance and the callbacks before showing the dialog, and each button dismisses it and then
 * runs its callback.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    private var animator: ValueAnimator? = null
    /**
     * Looked up lazily, once the layout from getLayoutResource is set; each stays null if its id
     * is absent.
     */
    private val ivRedPocket: View? by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvRedEnvelopeBottom: TextView? by lazy {
        findViewById<TextView>(R.id.tv_red_envelope_bottom)
    }
    private val tvBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val ivRedPack: View? by lazy {
        findViewById<View>(R.id.iv_red_pack_ani)
    }

    var addBalance: String? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope2_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside taps do not close it, so the dialog closes through its buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.run{
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // 创建旋转动画
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator() // 线性插值器，保持匀速旋转
            repeatCount = ValueAnimator.INFINITE // 无限循环
            duration = 10000 // 动画持续时间，10秒
            addUpdateListener { valueAnimator ->
                // 获取当前旋转角度并更新视图的旋转属性
                val rotationAngle = valueAnimator.animatedFraction * 360f
                // animatedFraction runs 0 to 1 each cycle, so 0.5 gives 180°, and the jump from
                // 360° back to 0° at each repeat is invisible.
                ivRedPack?.rotation = rotationAngle
            }
        }

        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener { v ->
            dismiss()
            // Dismissing first means the callback runs while the dialog is already closing.
            watchVideoRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { v ->
            dismiss()
            closeRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Runs only when addBalance was set before show(); otherwise both texts keep their layout
        // values. A balance of "0.5" shows as "+0.5".
        addBalance?.let { balance ->
            tvRedEnvelopeBottom?.run {
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            tvBalanceNum?.run {
                text = "+$balance"
            }
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Stops the endless animator when the dialog leaves the screen; the next onStart starts it
        // again from 0°.
        animator?.cancel()
    }
}
