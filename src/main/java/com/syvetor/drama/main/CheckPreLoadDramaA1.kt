/*
 * Acts as a one-argument callback. When the flag is true, it shows a CPOnSPage with the TipStrings
 * subtitle and then asks ACompareLoadCenter for a one-time load with a decoded key. Separately,
 * for four user types checked through UserUtil, it posts a delayed activity report and a
 * tab-switch ad preload on MainThread2.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityReporter
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.TipStrings

/**
 * withdrawGuideTest is only used by the UserUtil type checks.
 */
class CheckPreLoadDramaA1(private val activity: Activity, private val withdrawGuideTest: Int) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TipStrings.getSubtitle()
            CPOnSPage.show(activity, TipStrings.getSubtitle(), null)

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadOnce(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }

        // This check runs whether status is true or false, so these user types get the delayed
        // preload even when no page is shown.
        if (UserUtil.isUserType1102(withdrawGuideTest) ||
            UserUtil.isUserType1103(withdrawGuideTest) ||
            UserUtil.isUserType1106(withdrawGuideTest) ||
            UserUtil.isUserType1104(withdrawGuideTest)) {
            // runs 30 seconds later on the main thread
            MainThread2.postDelayed({
                ActivityReporter.report(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 30 * 1000L)
        }
    }
}
