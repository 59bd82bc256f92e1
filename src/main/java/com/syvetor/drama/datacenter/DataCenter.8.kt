package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.BigDecimalUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter {

    companion object {
        const val MIN_TIMESTAMP: Long = Long.MIN_VALUE
        const val MAX_TIME: Long = Long.MAX_VALUE

        private fun invokeCallback(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }


        private fun emitEmptyList(emitter: ObservableEmitter<List<*>>) {
            emitter.onNext(arrayListOf<Any>())
        }
    }

    private var cacheKey: String? = null
    private var balanceInfo: UserProfile.ActivityConfig? = null

    private fun calcDiscountedPrice(
        balanceInfo: UserProfile.BalanceInfo,
        nextNodeBalance: String,
    ): String {
        val key = cacheKey ?: return BigDecimalUtils.formatNumberSafe(nextNodeBalance)
        if (!(key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || key.contains(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())))) {
            if (!containsKeyword(cacheKey)) {
                return BigDecimalUtils.formatNumberSafe(nextNodeBalance)
            }
            // The message strings below are built but never used
            val cacheKeyMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheKey
            val balanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextNodeBalance
            val cashBackRatio = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
            val cashBackRatioMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashBackRatio
            var finalCashBack = BigDecimal(nextNodeBalance)
                .multiply(cashBackRatio)
                .setScale(4, RoundingMode.HALF_UP)
                .toString()
            val finalCashBackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalCashBack
            // First rate whose ad-times threshold is reached by the next ad view
            val rate = balanceInfo.adTimesRedpackRateReverses?.find { (balanceInfo.adTimes + 1) >= it.adTimes }
            if (rate != null) {
                val redpackRate = BigDecimal(rate.redpackRate)
                val redpackRateMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRate
                val newBalance = BigDecimal(finalCashBack)
                    .multiply(redpackRate)
                    .setScale(4, RoundingMode.HALF_UP)
                    .toString()
                val newBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newBalance
                finalCashBack = BigDecimalUtils.multiplyBigDecimal(newBalance, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                val finalBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalCashBack
                val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalCashBack
            }

            return BigDecimalUtils.formatNumberSafe(finalCashBack)
        } else {
            val configItemId = balanceInfo.userWithdrawInfo?.configId
            if (configItemId == null) {
                return BigDecimalUtils.formatNumberSafe(nextNodeBalance)
            }
            val configItemIdMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configItemId
            var finalBalance = nextNodeBalance
            val nextNodeBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextNodeBalance
            val targetItem = balanceInfo.withdrawBalanceRatioConfigs?.find { it?.configId == configItemId }
            if (targetItem != null) {
                val targetItemMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetItem
                val cashBackRatio = if (balanceInfo.userWithdrawInfo!!.cashbackRatio != Double.MIN_VALUE) {
                    BigDecimal(balanceInfo.userWithdrawInfo!!.cashbackRatio).multiply(BigDecimal(0.01))
                } else {
                    BigDecimal(targetItem.totalBalance).multiply(BigDecimal(0.01))
                }
                val withdrawRatio = BigDecimal(targetItem.withdrawRatio).multiply(BigDecimal(0.01))
                val cashBackRatioMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashBackRatio
                val withdrawRatioMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatio
                val activityConfig = this.balanceInfo
                if (activityConfig != null) {
                    val localNextNodeBalance = BigDecimalUtils.divideStringDefault(activityConfig.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    finalBalance = if (!BigDecimalUtils.isGreaterThan(finalBalance, localNextNodeBalance)) {
                        localNextNodeBalance
                    } else {
                        finalBalance
                    }
                }
                val finalBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalBalance
                var finalCashBack = BigDecimal(finalBalance)
                    .multiply(cashBackRatio)
                    .setScale(4, RoundingMode.HALF_UP)
                    .toString()
                val finalCashBackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalCashBack

                // Cap the cashback at the configured maximum award
                val awardConfig = this.balanceInfo
                if (awardConfig != null && BigDecimalUtils.isGreaterThan(finalCashBack, awardConfig.maxBalanceAward)) {
                    finalCashBack = awardConfig.maxBalanceAward
                }
                val cappedCashBackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalCashBack
                var dynamicBooledShortDrama = BigDecimal(finalCashBack)
                    .divide(withdrawRatio, 4, RoundingMode.HALF_UP)
                    .toString()
                val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dynamicBooledShortDrama
                return BigDecimalUtils.formatNumberSafe(dynamicBooledShortDrama)
            }
        }

        return BigDecimalUtils.formatNumberSafe(nextNodeBalance)
    }

}
