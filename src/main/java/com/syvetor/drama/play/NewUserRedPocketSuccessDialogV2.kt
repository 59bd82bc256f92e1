/*
 * A dialog that shows a newly received reward amount, the user's total balance and how far that
 * balance is from the withdrawal minimum. Callers set awardNumber and the three callbacks before
 * the dialog starts. onStart fills the amount text and asks DataCenter.ensureLoaded for data to
 * fill the balance lines. Both buttons read the red pocket view's bounds, dismiss, and then pass
 * those bounds to their callback, so each callback runs after the dialog has been dismissed.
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

class NewUserRedPocketSuccessDialogV2(context: Context):NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Copied as-is into the amount text on each onStart; null leaves the layout's own text in
     * place.
     */
    var awardNumber:String?=null

    var backPressedRunnable:(()->Unit)?=null;
    /**
     * Receives the red pocket view's visible bounds named xywh, or null when that view is not
     * found in the layout.
     */
    var closeRunnable:((xywh:IntArray?)->Unit)?=null

    var goRunnable:((xywh:IntArray?)->Unit)?=null

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }

    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }

    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }

    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }

    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }

    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    override fun init() {
        super.init()
        // The back key can close the dialog, but taps outside it cannot.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are read before dismiss, while the dialog window is still showing.
            val xywh = ivRedPocket?.let { it1 -> ViewBoundsHelper.instance.getVisibleBounds(it1) }
            dismiss()
            closeRunnable?.invoke(xywh)
        }


        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val xywh = ivRedPocket?.let { it1 -> ViewBoundsHelper.instance.getVisibleBounds(it1) }
            dismiss()
            goRunnable?.invoke(xywh)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // decoded strings are not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Runs after super.onBackPressed, which cancels the dialog because it was made cancelable
        // in init.
        backPressedRunnable?.invoke()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        awardNumber?.let {
            tvBalanceNum?.text = it
        }

        DataCenter.getInstance().ensureLoaded {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+it.showBalance+""


            // Remaining amount is withdrawMinMoney minus showBalance as a decimal: a minimum of 30
            // and a balance of 12.5 give 17.5, which is formatted into the description, while a
            // balance of 30 or more gives zero or less and clears the description.
            val subtractDecimal = BigDecimalUtils.subtractDecimal(it.withdrawMinMoney.toString(),it.showBalance)
            if (subtractDecimal.toDouble()>0)
            {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+BigDecimalUtils.formatNumber(subtractDecimal.toDouble())+StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{

                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
