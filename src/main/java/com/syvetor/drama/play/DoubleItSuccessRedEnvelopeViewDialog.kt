/*
 * Shows a non-cancelable result dialog with the amount from progressRedpackBean, the user's total
 * balance, and how far that balance is from the withdrawal minimum reported by DataCenter. The
 * caller sets progressRedpackBean, goTvText and the two callbacks before showing, because onStart
 * reads them each time the dialog starts. The close and go buttons both record the on-screen
 * bounds of the red-pocket view, dismiss the dialog, and then hand those bounds to their callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BigDecimalUtils
import unnamed.ProgressRedPacketBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }

    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }

    /**
     * Read only in onStart; if it is null the amount TextView keeps whatever text the layout gives
     * it.
     */
    var progressRedpackBean:ProgressRedPacketBean? = null

    /**
     * Both callbacks receive the red-pocket view's visible bounds, or null when that view isn't
     * found.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null

    /**
     * While empty, the go button keeps the label set in init; any other value replaces that label
     * on every start.
     */
    var goTvText = ""

    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope_double_success_dialog

    override fun init() {
        super.init()

        // The back key and outside taps can't close the dialog, so inside it only the two buttons
        // dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitLeft?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        tvBalanceNumDesc?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        ivGo?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        findViewById<View>(R.id.iv_close)?.apply {
            setOnClickListener {
                // Bounds are captured before dismiss() while the pocket view is still showing.
                val rect = ivRedPocket?.let { ViewBoundsHelper.getVisibleBounds(it) }
                dismiss()
                closeRunnable?.invoke(rect)
            }
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val rect = ivRedPocket?.let { ViewBoundsHelper.getVisibleBounds(it) }
            dismiss()
            goRunnable?.invoke(rect)
        }

    }

    override fun onStart() {
        super.onStart()
        if(goTvText.isNotEmpty()){
            // This is the same view as ivGo, so it overrides the label set in init.
            findViewById<TextView>(R.id.iv_go)?.setText(goTvText)
        }
        progressRedpackBean?.let {
            tvBalanceNum?.text = BigDecimalUtils.formatNumber(it.amount).toString()
        }

        DataCenter.getInstance().ensureLoaded {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""
            //最后距离提现金额数
            val remainingAmount = BigDecimalUtils.subtractDecimal(it.withdrawMinMoney.toString(), it.showBalance).toDouble()
            if (remainingAmount > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + BigDecimalUtils.formatNumber(
                    remainingAmount
                ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }

        }
    }



}
