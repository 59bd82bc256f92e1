/*
 * Holds two decoded server strings, exposed as static fields for Java callers.
 */
package unnamed

class ServerConstants {
    companion object {
        @JvmField
        val serverUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val serverPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
