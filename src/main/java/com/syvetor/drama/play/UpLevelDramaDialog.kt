/*
 * A modal popup that shows the user's level and what is needed to reach a withdrawal amount. The
 * host passes withdrawal data through refreshWithdrawInfo and sets the two callbacks. Each time
 * the dialog starts, it fetches the level from DataCenter, fills in the texts and decides
 * gotoWithdrawPage from the first withdraw condition. A click on the close icon or on the
 * acknowledge text picks which callback to use, and callDismiss then calls that callback with the
 * flag.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import unnamed.StringDecoder
import unnamed.TextStyles
import unnamed.UserProfile

class UpLevelDramaDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * Chosen when the close icon is clicked. It receives the gotoWithdrawPage value computed in
     * onStart.
     */
    var closeRunnable : ((gotoWithdrawPage: Boolean) -> Unit)? = null
    var iSeeRunnable : ((gotoWithdrawPage: Boolean) -> Unit)? = null
    private var tvLevel: TextView? = null
    internal var tvTargetLevel: TextView? = null
    internal var tvDesc: TextView? = null
    internal var gotoWithdrawPage = false
    internal var tvISee: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    private var ivClose: View? = null
    override fun  getLayoutResource() = R.layout.up_level_drama_dialog

    /**
     * Runs the callback picked by the last click before the base dismissal. If no button was
     * clicked, runnable is null and nothing is called.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun init() {
        // Back presses don't close the dialog, so the close icon and the acknowledge text are the
        // user's ways out.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextStyles.applyGradientText(tvLevel, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        ivClose = findViewById(R.id.iv_close)

        ivClose?.setOnClickListener{
            // Set before dismiss() so that callDismiss, when it runs, finds this callback.
            runnable = closeRunnable
            dismiss()
        }

        tvISee?.setOnClickListener{
            runnable = iSeeRunnable
            dismiss()
        }
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Reset on every start so that a result from an earlier showing is not reported when
        // withdrawInfo is missing or has no conditions.
        gotoWithdrawPage = false
        val dataCenter: DataCenter = DataCenter.instance
        dataCenter.getUserExpAndLevel { exp, level ->
            tvLevel?.text = level.toString()
        }
        // This block is skipped entirely until refreshWithdrawInfo has been called, and the target
        // fields keep whatever text they had.
        withdrawInfo?.run {
            tvTargetQian?.text = amount.toString()
            dataCenter.getUserExpAndLevel { exp, level ->
                withdrawConditions?.let {
                    if (it.isNotEmpty()) {
                        // Only the first condition is used. An empty list leaves the target, the
                        // description and gotoWithdrawPage untouched.
                        val targetLevel = it[0]
                        tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + targetLevel.targetNum
                        // Example: with targetNum 5 and level 3, the description shows a gap of 2
                        // and gotoWithdrawPage stays false. A level of 5 or more sets it to true.
                        if (level >= targetLevel.targetNum) {
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + amount + ""
                            tvISee?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                            gotoWithdrawPage = true
                        } else {
                            tvISee?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                            gotoWithdrawPage = false
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + (targetLevel.targetNum - level) + StringDecoder.decode(byteArrayOf(),byteArrayOf()) + amount + ""
                        }
                    }
                }
            }
        }
    }


    private var runnable: ((goto: Boolean) -> Unit)? = null
    private var withdrawInfo: UserProfile.WithdrawInfo? = null
    /**
     * Must be called before the dialog starts, or onStart cannot fill in the amount and target. It
     * only stores the reference and redraws nothing itself.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserProfile.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }

}
