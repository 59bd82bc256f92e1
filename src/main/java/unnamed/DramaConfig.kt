/*
 * Holds three string constants as static Java fields, each produced once by StringDecoder.decode
 * when the companion object is initialized.
 */
package unnamed

class DramaConfig {
    companion object {
        @JvmField
        val keyOne: String = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        @JvmField
        val keyTwo: String = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        @JvmField
        val keyThree: String = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }
}
