/*
 * Reacts to the all-withdraw threshold check; nothing happens unless isReach is true.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker
import unnamed.StringDecoder
import unnamed.UserProfile.BalanceInfo.UserWithdrawInfo

object CheckAllWithdrawThresholdCallback : (Boolean, Double, UserWithdrawInfo?) -> Unit {
    override fun invoke(isReach: Boolean, todayMaxWithdrawAmount: Double, userWithdrawInfo: UserWithdrawInfo?) {
        WithdrawUtil.tag
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isReach
        if (isReach) {
            // The reached count is the stored count plus one, so missing userWithdrawInfo gives 1
            // and a stored 2 gives 3. That same number is tracked with configAllWithdrawTimes,
            // saved as the lottery count and sent with the detail request.
            val times = (userWithdrawInfo?.reachConfigAllWithdrawTimes ?: 0) + 1
            AnalyticsTracker.trackWithdrawal(
                times,
                todayMaxWithdrawAmount,
                userWithdrawInfo?.configAllWithdrawTimes ?: 0
            )
            DataCenter.getInstance().updateLotteryCount(times)
            DramaNetModel.getInstance().requestDetail(times)
        }
    }
}
