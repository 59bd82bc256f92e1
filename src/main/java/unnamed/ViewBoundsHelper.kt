package unnamed

import android.view.View

/**
 * View geometry helpers.
 */
object ViewBoundsHelper {
    @JvmField
    val instance: ViewBoundsHelper = this

    @JvmStatic
    fun visibleBounds(view: View): IntArray? = getVisibleBounds(view)

    /** Returns the window-relative bounds of a view with a non-zero size, or null otherwise. */
    fun getVisibleBounds(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width <= 0 || view.height <= 0) return null
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }
}
