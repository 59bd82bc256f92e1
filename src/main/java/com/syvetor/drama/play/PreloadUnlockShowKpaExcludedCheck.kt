/*
 * Acts as a level callback. When the presenter's isUserExcluded check accepts the passed level, it
 * opens the CPOnSPage preview for the activity, titled with TipStrings' special-unlock upgrade
 * title.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.StringDecoder
import unnamed.TipStrings

/**
 * 预加载解锁回调：presenter 判定该等级命中时打开 CPOnSPage。
 */
internal class PreloadUnlockShowKpaExcludedCheck(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : Function1<Int, Unit> {
    override fun invoke(level: Int) {
        // The level comes from the caller; a level the presenter rejects leaves the callback with
        // no effect.
        if (presenter.isUserExcluded(level)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val t = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TipStrings.getSpecialUnlockUpgrade5kTitle()
            CPOnSPage.preview(activity, TipStrings.getSpecialUnlockUpgrade5kTitle())
        }
    }
}
