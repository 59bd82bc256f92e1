package unnamed

/** Safe numeric string parsing utilities. */
object NumberParser {
    @JvmField
    val instance: NumberParser = this

    /**
     * Parse a [String] to [Double] with bounds checking.
     * Returns 1.0 if the string is null or empty, the index is negative or out of range,
     * or parsing fails.
     *
     * @param value The string to parse
     * @param index The index in the split result
     * @return The parsed double, or 1.0 on failure
     */
    fun parseDoubleAt(value: String?, index: Int): Double {
        if (value == null || value.isEmpty() || index < 0) return 1.0
        return try {
            val parts = value.split(*arrayOf<String>())
            val elementAt = if (parts.size == 1 && index == 0) {
                value.toDouble()
            } else {
                parts[index].toDouble()
            }
            if (elementAt > 0) elementAt else elementAt
        } catch (e: Exception) {
            e.printStackTrace()
            1.0
        }
    }
}
