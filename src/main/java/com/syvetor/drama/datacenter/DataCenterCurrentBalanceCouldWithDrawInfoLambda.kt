/*
 * Picks the first cached withdraw category that the given count qualifies for and hands it, or
 * null, to withdrawInfoFun, always through MainThread2.post.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThread2
import unnamed.UserProfile

/**
 * 获取当前余额可以走提现的配置信息
 */
class DataCenterCurrentBalanceCouldWithDrawInfoLambda(
    val center: DataCenter,
    val withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit
) : (Long, Int) -> Unit  {
    override fun invoke(time: Long, count: Int) {
        val categories = center.getCachedCategories()
        if (categories.isNullOrEmpty()) {
            MainThread2.post { withdrawInfoFun.invoke(null) }
            return
        }

        for (item in categories) {
            if (item.withdrawStatus == 0 && item.type == 3) {
                item.withdrawConditions?.let { conditions ->
                    if (conditions.isNotEmpty()) {
                        // Only the first condition is checked: with count 5, a targetNum of 3
                        // qualifies while a targetNum of 7 skips the item.
                        conditions[0].let { condition ->
                            if (condition.conditionType == 4 && count >= condition.targetNum) {
                                MainThread2.post { withdrawInfoFun.invoke(item) }
                                // Returning here limits the callback to one call per invoke; when
                                // nothing matches, control falls through to the null post below.
                                return
                            }
                        }
                    }
                }
            }
        }

        MainThread2.post { withdrawInfoFun.invoke(null) }
    }

}
