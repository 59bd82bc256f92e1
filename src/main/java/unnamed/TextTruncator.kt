/*
 * Shortens text longer than maxLen by keeping its first maxLen minus 3 characters and adding a
 * decoded suffix.
 */
package unnamed

object TextTruncator {
    fun truncate(text: String, maxLen: Int): String {
        return if (text.length > maxLen) {
            // For 10 characters and maxLen 8, the first 5 characters are kept; a maxLen below 3
            // makes substring throw.
            text.substring(0, maxLen - 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            text
        }
    }
}
