/*
 * Acts as a level callback that opens the CPOnSPage preview only when UserUtil classifies the
 * passed level as type 2001, using TipStrings' special-unlock upgrade title; it holds no state but
 * the activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.TipStrings

/**
 * 预加载解锁回调：用户类型为 2001 时打开 CPOnSPage。
 */
internal class PreloadUnlockShowKpaUserType2001Check(
    private val activity: Activity,
) : Function1<Int, Unit> {
    override fun invoke(level: Int) {
        // The level is supplied by the caller, not read from DataCenter here.
        if (UserUtil.isUserType2001(level)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val t = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TipStrings.getSpecialUnlockUpgrade5kTitle()
            CPOnSPage.preview(activity, TipStrings.getSpecialUnlockUpgrade5kTitle())
        }
    }
}
