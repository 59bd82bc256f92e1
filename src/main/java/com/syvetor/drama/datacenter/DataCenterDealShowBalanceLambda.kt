/*
 * Turns a BalanceInfo into display text with DataCenter.formatSeatText and convertBalance, passing
 * the result to dealShowBalance synchronously.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenterDealShowBalanceLambda(
    val convertBalance: String,
    val dealShowBalance: (String) -> Unit,
    val center: DataCenter
) : (UserProfile.BalanceInfo) -> Unit  {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // TextUtils.isEmpty guards the formatter; an empty convertBalance skips it and sends the
        // decoded fallback string instead.
        if (!TextUtils.isEmpty(convertBalance)) {
            dealShowBalance.invoke(center.formatSeatText(balanceInfo, convertBalance))
        } else {
            dealShowBalance.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
