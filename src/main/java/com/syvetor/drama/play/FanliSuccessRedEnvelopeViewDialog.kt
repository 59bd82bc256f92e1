/*
 * Shows a dialog with a reward amount and, once account data is loaded, the total balance and how
 * much is still missing to reach the withdrawal minimum. The labels get their text in init. The
 * amount from awardNumber and the balance figures are applied in onStart each time the dialog
 * starts. Both buttons dismiss the dialog and hand the red pocket's bounds to callbacks the caller
 * supplies, so callers should set awardNumber and the callbacks before showing it.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.BigDecimalUtils
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }
    /**
     * Set by the caller and run after dismiss. It receives the red pocket's visible bounds, or
     * null when that view is not found.
     */
    var closeRunnable: ((bounds: IntArray?) -> Unit)? = null
    var goRunnable: ((bounds: IntArray?) -> Unit)? = null

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    override fun init() {
        super.init()
        // Back presses and outside taps are ignored, leaving the two buttons as the in-dialog ways
        // to close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Both buttons pass the red pocket's on-screen bounds to their callback after closing
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before dismiss, while the red pocket is still laid out on
            // screen.
            val visibleBounds = ivRedPocket?.let { ViewBoundsHelper.instance.getVisibleBounds(it) }
            dismiss()
            closeRunnable?.invoke(visibleBounds)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val visibleBounds = ivRedPocket?.let { ViewBoundsHelper.instance.getVisibleBounds(it) }
            dismiss()
            goRunnable?.invoke(visibleBounds)
        }
    }
    /**
     * Only read in onStart, so setting it while the dialog is showing has no effect until the next
     * start.
     */
    var awardNumber: String? = null

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        awardNumber?.let {
            tvBalanceNum?.text = it
        }
        DataCenter.getInstance().ensureLoaded {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""
            // Shortfall is withdrawMinMoney minus showBalance. For example, a minimum of 10 and a
            // balance of 3.5 give 6.5, which is formatted into the description. A result of zero
            // or below clears the description instead.
            val subtract = BigDecimalUtils.subtractDecimal(java.lang.String.valueOf(it.withdrawMinMoney), it.showBalance)
            if (subtract.toDouble() > 0) {
                tvTotalBalanceDesc?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + BigDecimalUtils.formatNumber(subtract.toDouble()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

}
