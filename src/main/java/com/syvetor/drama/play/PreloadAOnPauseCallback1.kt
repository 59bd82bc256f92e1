/*
 * For a given user level, previews the footer-titled page through CPOnSPage only when the level
 * matches one of six UserUtil user types. Any other level, or a null activity, leaves the call
 * without effect.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.TipStrings

//预加载A
class PreloadAOnPauseCallback1(private val activity: Activity?) :
    (Int) -> Unit {
    override fun invoke(level: Int) {
        if (UserUtil.isUserType1005(level)
            || UserUtil.isUserType1102(level)
            || UserUtil.isUserType1103(level)
            || UserUtil.isUserType1107(level)
            || UserUtil.isUserType1106(level)
            || UserUtil.isUserType1104(level)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TipStrings.getFooter()
            activity?.let { CPOnSPage.preview(it, TipStrings.getFooter()) }
        }
    }
}
