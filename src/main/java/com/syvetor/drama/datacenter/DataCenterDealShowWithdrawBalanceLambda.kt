/*
 * Turns a BalanceInfo into a string with DataCenter.buildSignedParam and convertBalance, passing
 * the result to callback synchronously.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenterDealShowWithdrawBalanceLambda(
    val convertBalance: String,
    val callback: (String) -> Unit,
    val center: DataCenter
) : (UserProfile.BalanceInfo) -> Unit  {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // TextUtils.isEmpty guards the builder; an empty convertBalance skips it and sends the
        // decoded fallback string instead.
        if (!TextUtils.isEmpty(convertBalance)) {
            callback.invoke(center.buildSignedParam(balanceInfo, convertBalance))
        } else {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
