/*
 * Both methods wait for DataCenter to load balance info, then report through the callback whether
 * this award moved the balance across a withdraw threshold: the pre-award amount must be below it
 * and the current amount at or above it. The callback gets the threshold and withdraw info in
 * either outcome, so callers can show them when the answer is false.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserProfile.BalanceInfo.UserWithdrawInfo

object WithdrawUtil {
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isReachAllMoneyWithdrawThreshold(beforeAwardBalance: Double, callback: (isReach: Boolean, threshold: Double, withdrawInfo: UserWithdrawInfo?) -> Unit) {
        DataCenter.getInstance().ensureLoaded { balanceInfo ->
            val min = balanceInfo.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
            tag
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + min + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.balance
            if (beforeAwardBalance < min && balanceInfo.balance >= min) {
                callback(true, min, balanceInfo.userWithdrawInfo)
            } else {
                callback(false, min, balanceInfo.userWithdrawInfo)
            }
        }
    }

    fun isReachWithdrawThreshold(beforeAwardBalance: Double, callback: (isReach: Boolean, threshold: Double, withdrawInfo: UserWithdrawInfo?) -> Unit) {
        DataCenter.getInstance().ensureLoaded { balanceInfo ->
            val before = DataCenter.getInstance().buildSignedParam(balanceInfo, beforeAwardBalance.toString())
            val after = DataCenter.getInstance().buildSignedParam(balanceInfo, balanceInfo.balance.toString())
            tag
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + before + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.withdrawMinMoney + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + after
            if (before.toDouble() < balanceInfo.withdrawMinMoney && after.toDouble() >= balanceInfo.withdrawMinMoney) {
                callback(true, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback(false, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }
}
