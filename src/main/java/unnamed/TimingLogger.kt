/*
 * Measures the gap between successive logEvent calls using object-level fields with no locking.
 */
package unnamed

object TimingLogger {

    private var lastTimestamp = 0L

    private var callCount = 1

    // Builds a summary with the time elapsed since the previous event.
    fun logEvent(s: String) {

        val now = System.currentTimeMillis()
        // A zero timestamp marks the first call. Later calls count from 2, so calls at 1000 and
        // 1250 ms give a count of 2 and a gap of 250.
        if (lastTimestamp == 0L) {
            lastTimestamp = now
            val summary = s + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            callCount++
            val summary =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callCount + "," + s + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (now - lastTimestamp)
        }
        lastTimestamp = now

    }

    @JvmField
    val logTag = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )
}
