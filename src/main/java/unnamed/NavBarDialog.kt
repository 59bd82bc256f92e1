/*
 * Base dialog that paints its window's navigation bar with the color_000000 resource; when no
 * window exists the call does nothing.
 */
package unnamed

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

abstract class NavBarDialog(context: Context, themeResId: Int) : AnimationDialog2(context, themeResId) {
    override fun setupNavBar() {
        window?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000))
        }
    }
}
