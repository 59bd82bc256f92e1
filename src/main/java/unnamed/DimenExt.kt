/*
 * Kotlin extensions on a resource id that forward to DimenConverter; dimenPixelSize and toDimenPx
 * give the same int.
 */
package unnamed

fun Int.dimenPixelSize(): Int = DimenConverter.getDimensionPixelSize(this)
fun Int.dimenValue(): Float = DimenConverter.getDimension(this)
fun Int.toDimenPx(): Int = DimenConverter.getDimensionPixelSize(this)
