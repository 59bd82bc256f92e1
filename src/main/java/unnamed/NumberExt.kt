/*
 * Kotlin extension that formats a Double through BigDecimalUtils.formatNumber.
 */
package unnamed

fun Double.formatBigNumber(): String = BigDecimalUtils.formatNumber(this)
