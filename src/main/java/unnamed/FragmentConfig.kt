/*
 * Pairs a Fragment with mutable settings: a cancel flag, a tag, enter and exit animation ids, and
 * request and result codes, defaulting to false, null and zero. Since every compared field is a
 * var, changing one after the config is stored in a hash set or map changes its hash.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentConfig(var fragment: Fragment) {
    var cancelable: Boolean = false
    /**
     * Read-only mirror of cancelable, recomputed on each read.
     */
    val isCancelable: Boolean get() = cancelable
    var tag: String? = null
    var enterAnim: Int = 0
    var requestCode: Int = 0
    var resultCode: Int = 0
    var exitAnim: Int = 0

    // The fragment itself is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FragmentConfig

        if (cancelable != other.cancelable) return false
        if (tag != other.tag) return false
        if (enterAnim != other.enterAnim) return false
        if (requestCode != other.requestCode) return false
        if (resultCode != other.resultCode) return false
        return exitAnim == other.exitAnim
    }

    override fun hashCode(): Int {
        var result = cancelable.hashCode()
        // A null tag hashes as 0, keeping hashCode consistent with equals, where two null tags
        // count as equal.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + enterAnim
        result = 31 * result + requestCode
        result = 31 * result + resultCode
        result = 31 * result + exitAnim
        return result
    }
}
