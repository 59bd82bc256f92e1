/*
 * Acts as a two-argument callback that always posts an activity report and a tab-switch ad preload
 * through MainThread2. When isDelay is true, it first requests a one-time load and shows a
 * CPOnSPage with the TipStrings subtitle, and the post waits 30 seconds. Otherwise the post waits
 * 3 seconds.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.ActivityReporter
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.TipStrings

class CheckPreLoadDramaA5(private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(isDelay: Boolean, period: Int) {
        if (isDelay) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TipStrings.getSubtitle()
            // Here the load is requested before the page is shown, the reverse of the order in
            // CheckPreLoadDramaA1.
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)

            CPOnSPage.show(activity, TipStrings.getSubtitle(), null)

            // 30 * 1000L is 30,000 ms; the L suffix makes the product a Long.
            MainThread2.postDelayed({
                ActivityReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 30 * 1000L)
        } else {
            // 3 * 1000L is 3,000 ms, so without the page the report and preload come ten times
            // sooner.
            MainThread2.postDelayed({
                ActivityReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 3 * 1000L)
        }
    }
}
