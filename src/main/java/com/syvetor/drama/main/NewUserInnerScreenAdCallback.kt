/*
 * Decides, once an ad config arrives, whether the ad already loaded in the AdLoader4 is shown, and
 * reports the outcome through the optional Boolean callback. The loaded ad's eCPM is compared with
 * the config's first-ad minimum. At or above it, true is reported and the ad is shown in the given
 * activity. Below it, false is reported and nothing is shown. Either outcome waits on MainThread2
 * until the presenter's timeout window ends, so the presenter's startTime and timeoutMillis must
 * be set before invoke runs.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.blankj.utilcode.util.TimeUtils

import unnamed.AdLoader4
import unnamed.MainThread2
import unnamed.StringDecoder
import unnamed.UserProfile

class NewUserInnerScreenAdCallback(
    private val dramaA: AdLoader4,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : Function1<UserProfile.AdConfig?, Unit> {
    override fun invoke(adConfig: UserProfile.AdConfig?) {
        // A null config gives a minimum of 0.0, so any non-negative eCPM passes the check below.
        val firstAdMinEcpm = adConfig?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val adEcpm =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adData.getEcpm() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstAdMinEcpm
        val currentTime = System.currentTimeMillis()
        // time left until the request timeout, measured from the presenter's start time
        val requestTimeOut =
            presenter.timeoutMillis - (System.currentTimeMillis() - presenter.startTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(
            presenter.startTime
        ) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(currentTime) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + requestTimeOut + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Example: an eCPM of 12.0 against a minimum of 10.0 takes this branch and shows the ad,
        // while 8.0 goes to the else branch and only reports false.
        if (dramaA.adData.getEcpm() >= firstAdMinEcpm) {
            // A positive remainder delays the result until the timeout window closes. Zero or
            // negative means the window has passed, so the result is applied at once.
            if (requestTimeOut > 0) {
                MainThread2.postDelayed(
                    {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val s1 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adParam.getAdId()
                        // The callback hears true before the ad is asked to display.
                        showAdCallback?.invoke(true)
                        dramaA.showAdInActivity(activity)
                    },
                    requestTimeOut
                )
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adParam.getAdId()
                showAdCallback?.invoke(true)
                dramaA.showAdInActivity(activity)
            }
        } else {
            if (requestTimeOut > 0) {
                MainThread2.postDelayed(
                    {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        showAdCallback?.invoke(false)
                    },
                    requestTimeOut
                )
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }
}
