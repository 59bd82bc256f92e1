/*
 * Looks up a cached withdraw category for a count and hands it, or null, to withdrawInfo directly
 * on the caller's thread. The result is null when the cache is empty, when signDays already
 * reaches count, or when no status-0, type-3 item's first condition matches.
 */
package com.syvetor.drama.datacenter

import unnamed.UserCenterData
import unnamed.UserProfile

/**
 * 获取当前最大的一次性提现条件
 */
class DataCenterFindCurrentMaxWithdrawInfoLambda(
    val center: DataCenter,
    val withdrawInfo: (UserProfile.WithdrawInfo?) -> Unit,
    val movieTicketBalanceBean: UserCenterData
) : (Long, Int) -> Unit  {
    override fun invoke(time: Long, count: Int) {
        val categories = center.getCachedCategories()
        if (categories.isNullOrEmpty()) {
            withdrawInfo.invoke(null)
            return
        }

        // With signDays 7 and count 5, the lookup ends here with null before any category is
        // examined.
        if (movieTicketBalanceBean.signDays >= count) {
            //签到天数不小于 count 时没有可用的提现信息
            withdrawInfo.invoke(null)
            return
        }

        for (item in categories) {
            if (item.withdrawStatus == 0 && item.type == 3) {
                item.withdrawConditions?.let { conditions ->
                    if (conditions.isNotEmpty()) {
                        // Here targetNum must be at least count: with count 5, a targetNum of 8
                        // matches and a targetNum of 3 does not; only the first condition is
                        // checked.
                        conditions[0].let { condition ->
                            if (condition.conditionType == 4 && condition.targetNum >= count) {
                                withdrawInfo.invoke(item)
                                return
                            }
                        }
                    }
                }
            }
        }

        withdrawInfo.invoke(null)
    }

}
