/*
 * Abstract dialog on NavBarDialog with a fixed animation style, holding a UserCenterData and two
 * nullable callbacks that take two IntArrays. setCloseCallback stores into grantCallback and
 * setGoCallback into denyCallback.
 */
package unnamed

import android.app.Activity

import com.syvetor.drama.R

abstract class PermissionRequestDialog(activity: Activity) : NavBarDialog(activity, R.style.drama_common_animation_dialog2) {
    var helper: UserCenterData? = null
    var grantCallback: ((grantedPermissions: IntArray?, deniedPermissions: IntArray?) -> Unit)? = null
    var denyCallback: ((grantedPermissions: IntArray?, deniedPermissions: IntArray?) -> Unit)? = null
    fun setCloseCallback(c: (IntArray?, IntArray?) -> Unit) { grantCallback = c }
    fun setGoCallback(c: (IntArray?, IntArray?) -> Unit) { denyCallback = c }
    fun setUserCenterData(d: UserCenterData?) { helper = d }
}
