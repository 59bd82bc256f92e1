/*
 * Same flow as the other double-it action. It shows the fragment's red envelope view, animates
 * from the balance minus the reward price, and then queues two main-thread steps.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.BigDecimalUtils
import unnamed.MainThread2
import unnamed.ProgressRedPacketBean
import unnamed.UserProfile

class DoubleItSuccessDialogAltAction(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedPacketBean,
    private val ivRedPocketPosition: IntArray
) : (UserProfile.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        
        // The starting amount is the balance minus the reward, so a balance of 5.30 and a price of
        // 0.30 give 5.00. A null view skips only the animation, not the timers.
        fragment.doubleItRedEnvelopeView?.let { view ->
            val currentAmount: String = BigDecimalUtils
                .subtractDecimal(balanceInfo.showBalance, redPackBean.redPacketPrice.toString())
                .toString()
            
            view.playRedEnvelopeAnimation(
                currentAmount,
                redPackBean.redPacketPrice.toString(),
                ivRedPocketPosition,
                1.0f
            )
        }
        
        // The tip is shown at 1 s and the envelope is hidden at 3 s, both measured from this call,
        // so they overlap for two seconds.
        MainThread2.runDelayed({
            fragment.showNewUserTip(true)
        }, 1000)
        
        MainThread2.runDelayed({
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000)
    }
}
