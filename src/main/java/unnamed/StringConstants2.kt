/*
 * Singleton exposing four string constants, each produced by StringDecoder.decode when the object
 * initializes; @JvmField makes them plain static fields for Java callers.
 */
package unnamed

/**
 * String constant accessor.
 */
object StringConstants2 {
    @JvmField
    val valueOne: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val valueTwo: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val valueThree: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val valueFour: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
