/*
 * Holds one log tag string, computed once when the object first loads.
 */
package unnamed

object Defaults {

    @JvmField
    val logTag = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

}
