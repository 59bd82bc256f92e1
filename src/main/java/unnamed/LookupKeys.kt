/*
 * Holds two string constants, each computed once by StringDecoder.decode; @JvmField exposes them
 * to Java as static fields.
 */
package unnamed

/**
 * String constant holder.
 */
class LookupKeys {
    companion object {
        @JvmField
        val keyOne: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val keyTwo: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
