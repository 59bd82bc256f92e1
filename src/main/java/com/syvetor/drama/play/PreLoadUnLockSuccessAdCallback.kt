/*
 * Runs after the unlock decision. When showAds is true, it previews the page titled by
 * TipStrings.getTitle() on the activity. Unless the current DataCenter level matches one of six
 * UserUtil user types, it then asks ACompareLoadCenter to load once for the activity. A false
 * showAds does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.TipStrings

class PreLoadUnLockSuccessAdCallback(private val activity: Activity?) :
    (Boolean) -> Unit {
    override fun invoke(showAds: Boolean) {
        if (showAds) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TipStrings.getTitle()
            // A null activity skips the preview but still reaches the level check and loadOnce,
            // which then receives null.
            activity?.let { CPOnSPage.preview(it, TipStrings.getTitle()) }
            val currentLevel = DataCenter.getInstance().level
            if (UserUtil.isUserType9(currentLevel)
                || UserUtil.isUserType13(
                    currentLevel
                )
                || UserUtil.isUserTypeOther(
                    currentLevel
                )
                || UserUtil.isUserType12(
                    currentLevel
                )
                || UserUtil.isUserType10(
                    currentLevel
                )
                || UserUtil.isUserType14(currentLevel)
            ) {
                return
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().loadOnce(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
        }
    }
}
