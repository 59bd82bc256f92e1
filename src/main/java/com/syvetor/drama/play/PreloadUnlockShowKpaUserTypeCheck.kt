/*
 * Acts as a level callback that opens the CPOnSPage preview, titled with TipStrings'
 * special-unlock upgrade title, when UserUtil places the passed level in any of five user types;
 * it holds no state but the activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.TipStrings

/**
 * 预加载解锁回调：用户类型命中 1102/1103/1107/1106/1104 任一时打开 CPOnSPage。
 */
internal class PreloadUnlockShowKpaUserTypeCheck(
    private val activity: Activity,
) : Function1<Int, Unit> {
    override fun invoke(level: Int) {
        // The checks are short-circuit ORed, so later ones are skipped once one matches; a level
        // matching none of them does nothing.
        if (UserUtil.isUserType1102(level) || UserUtil.isUserType1103(level) || UserUtil.isUserType1107(level) ||
            UserUtil.isUserType1106(level) || UserUtil.isUserType1104(level)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val t = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TipStrings.getSpecialUnlockUpgrade5kTitle()
            CPOnSPage.preview(activity, TipStrings.getSpecialUnlockUpgrade5kTitle())
        }
    }
}
