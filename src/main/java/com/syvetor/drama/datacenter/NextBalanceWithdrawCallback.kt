/*
 * Finds the first cached category item whose time-based withdraw target still exceeds remainTime
 * and posts it, or null if none qualifies, to withdrawInfoFun on the main thread, exactly once per
 * call.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThread2
import unnamed.UserProfile

class NextBalanceWithdrawCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit,
) : (Long, Int) -> Unit {
    override fun invoke(l: Long, remainTime: Int) {
        center.getCachedCategories()?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { item ->
                if (item.withdrawStatus == 0 && item.type == 3 && item.withdrawConditions?.isNotEmpty() == true && item.withdrawConditions?.get(0)?.conditionType == 4) {
                    val targetTime = item.withdrawConditions?.get(0)?.targetNum ?: 0
                    // For example, targetNum 30 with remainTime 20 selects the item, and the
                    // return below stops the null post; a missing target counts as 0.
                    if (targetTime > remainTime) {
                        MainThread2.post { withdrawInfoFun(item) }
                        return
                    }
                }
            }
        }

        MainThread2.post { withdrawInfoFun(null) }
    }
}
