/*
 * Exposes two string constants as static Java fields, each decoded once when the companion object
 * is initialized.
 */
package unnamed

class DramaStrings {
    companion object {
        @JvmField
        val titleKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val subtitleKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
