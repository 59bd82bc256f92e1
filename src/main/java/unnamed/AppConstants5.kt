/*
 * Holds one application key string, decoded once at companion initialization.
 */
package unnamed

/**
 * Application-level constants.
 */
class AppConstants5 {
    companion object {
        @JvmField
        val appKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
