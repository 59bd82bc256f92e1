/*
 * Previews the footer-titled page on the activity only for levels that UserUtil classes as type
 * 2001; every other level returns early. The activity is non-null here, so the preview needs no
 * null guard.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.TipStrings

class PreloadAOnPauseCallback3(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(level: Int) {
        if (!UserUtil.isUserType2001(level)) {
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TipStrings.getFooter()
        CPOnSPage.preview(activity, TipStrings.getFooter())
    }
}
