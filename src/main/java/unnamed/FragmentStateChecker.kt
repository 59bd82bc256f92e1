package unnamed

import androidx.fragment.app.Fragment

/**
 * Fragment lifecycle state checks.
 */
internal object FragmentStateChecker {

    /**
     * Check whether a fragment is no longer in a usable state.
     *
     * @param `self` The calling fragment (unused)
     * @param target The fragment whose state is checked
     * @return true when the target should not be used.
     */
    @JvmStatic
    fun isFragmentUnavailable(self: Fragment, target: Fragment?): Boolean {
        if (target == null) return true
        val activity = target.activity ?: return true
        // Activity is destroyed
        if (activity.isDestroyed) return true
        // Fragment is detached
        if (target.isDetached) return true
        // Fragment is not added
        if (!target.isAdded) return true
        return false
    }
}
