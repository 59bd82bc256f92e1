/*
 * Turns a BalanceInfo into display text with DataCenter.formatKey and convertFanli, passing the
 * result to dealShowFanli synchronously.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenterDealShowFanliLambda(
    val convertFanli: String,
    val dealShowFanli: (String) -> Unit,
    val center: DataCenter
) : (UserProfile.BalanceInfo) -> Unit  {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        // TextUtils.isEmpty guards the formatter; an empty convertFanli skips it and sends the
        // decoded fallback string instead.
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli.invoke(center.formatKey(balanceInfo, convertFanli))
        } else {
            dealShowFanli.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
