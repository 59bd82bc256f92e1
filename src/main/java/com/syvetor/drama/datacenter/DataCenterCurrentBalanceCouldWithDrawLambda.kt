/*
 * Checks a balance against one withdraw option and reports the result to couldWithDrawFun
 * synchronously, on the caller's thread.
 */
package com.syvetor.drama.datacenter

import unnamed.BigDecimalUtils
import unnamed.UserProfile

/**
 * 获取当前余额是否可以走提现
 */
class DataCenterCurrentBalanceCouldWithDrawLambda(
    val withdrawInfo: UserProfile.WithdrawInfo,
    val couldWithDrawFun: (Boolean) -> Unit
) : (UserProfile.BalanceInfo) -> Unit  {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {

        // The result is true unless BigDecimalUtils.isGreaterThan judges the configured amount
        // above showBalance.
        if (!BigDecimalUtils.isGreaterThan(withdrawInfo.amount, balanceInfo.showBalance)) {
            //显示金额大于配置金额，可以提现
            couldWithDrawFun.invoke(true)
        } else {
            couldWithDrawFun.invoke(false)
        }
    }

}
