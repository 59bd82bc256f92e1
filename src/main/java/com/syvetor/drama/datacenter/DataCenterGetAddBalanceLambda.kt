/*
 * Draws a random balance increment from the stair whose range holds the current balance. It
 * reports the increment and that increment divided by noAdDivide to callback as text, or (null,
 * null) when there is no stair config or no stair matches.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Random
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 按余额所在的阶梯配置随机计算本次增加的余额
 */
class DataCenterGetAddBalanceLambda(
    val callback: (String?, String?) -> Unit,
    val center: DataCenter
) : (UserProfile.BalanceInfo) -> Unit  {
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        val stairs = balanceInfo.balanceStairConfig?.stairConfigs ?: run {
            callback.invoke(null, null)
            return
        }
        val balance = BigDecimal(balanceInfo.balance)

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val balanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance
        for (stair in stairs) {
            // Bounds are inclusive and stairs are checked in list order, so a balance of 10 with
            // stairs 0–10 and 10–20 uses the first.
            if (balance >= BigDecimal(stair.currBalanceMin) && BigDecimal(stair.currBalanceMax) >= balance) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val rangeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        stair.currBalanceMin + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stair.currBalanceMax
                val minBonus = BigDecimal(stair.addBalanceMin)
                val maxBonus = BigDecimal(stair.addBalanceMax)
                // Equal bounds skip the random draw and keep minBonus unchanged.
                val addBalance = if (minBonus.compareTo(maxBonus) == 0) {
                    minBonus
                } else {
                    val decimalPlace = center.decimalToInt(minBonus)
                    // nextDouble lies in [0, 1), so with min 1, max 3 and ratio 0.25 the raw value
                    // is 1.5, which HALF_UP at a scale of 0 turns into 2.
                    val randomRatio = BigDecimal.valueOf(Random().nextDouble())
                    randomRatio.multiply(maxBonus.subtract(minBonus)).add(minBonus)
                        .setScale(decimalPlace, RoundingMode.HALF_UP)
                }

                val noAdDivide = balanceInfo.balanceStairConfig?.noAdDivide?.let {
                    // DECIMAL64 caps the quotient at 16 significant digits so results like 1/3 do
                    // not throw; the quotient is then re-rounded to the scale decimalToInt gives
                    // for it.
                    val division = (addBalance.divide(BigDecimal(it), MathContext.DECIMAL64))
                    division?.setScale(center.decimalToInt(division), RoundingMode.HALF_UP)
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val addBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val divideMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        balanceInfo.balanceStairConfig?.noAdDivide + "" + noAdDivide
                // Without noAdDivide the second argument is null while the first is still set.
                callback.invoke(addBalance.toString(), noAdDivide?.toString())
                return
            }
        }

        callback.invoke(null, null)
    }

}
