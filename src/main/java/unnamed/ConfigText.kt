/*
 * Exposes one decoded configuration string through a read-only static getter.
 */
package unnamed

class ConfigText {
    companion object {
        private val configValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getConfigValue(): String = configValue
    }
}
