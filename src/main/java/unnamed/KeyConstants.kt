/*
 * Six key strings exposed as static fields, each decoded once when the object is first accessed.
 */
package unnamed

object KeyConstants {

    @JvmField
    val KEY_PRIMARY = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val KEY_SECONDARY = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val KEY_TERTIARY = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val KEY_QUATERNARY = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val KEY_QUINARY = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val KEY_SENARY = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

}
