/*
 * Exposes one string constant as a static Java field, decoded once.
 */
package unnamed

class StringConstants6 {
    companion object {
        @JvmField
        val label: String = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }
}
