/*
 * Takes the new-user tip view through an ad's lifecycle and then sends the user on to watch. Once
 * the ad is prepared, it is shown in the view's activity. Start records the time and marks the ad
 * as shown. Close, error, or a cancel before start each reset the view's ad state and call
 * goToWatch. For some user types, onAdStart also queues that same reset, watch and close tracking
 * through view.showToastThen.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener3
import unnamed.AdLoader4
import unnamed.CountedValue
import unnamed.DramaEventTracker
import unnamed.StringDecoder

/**
 * 新用户提示页的广告回调，广告结束后进入观看
 */
class ShowDramaCallback(
    private val view: NewUserTipView,
    private val adLoader: AdLoader4,
    private val userType: Int
) : AdListener3() {

    /**
     * Elapsed realtime at onAdStart, used for the close duration; stays 0 if the ad never starts.
     */
    var startTime = 0L
    /**
     * Set at start so a later cancel does not navigate a second time.
     */
    var isShown = false

    override fun onAdPrepared() {
        super.onAdPrepared()
        view.resetAdState()
        adLoader.showAdInActivity(view.getActivity())
    }

    override fun onAdStart() {
        super.onAdStart()
        startTime = SystemClock.elapsedRealtime()
        isShown = true

        // Only these five user types take the toast path; all others wait for onAdClosed.
        val needDelay = UserUtil.isUserType1101(userType) || UserUtil.isUserType1102(userType) ||
                UserUtil.isUserType1103(userType) || UserUtil.isUserType1106(userType) || UserUtil.isUserType1104(userType)
        if (needDelay) {
            view.showToastThen {
                view.resetAdState()
                view.goToWatch()
                val slotId = view.adLoader?.getAdParam()?.getSlotId()
                // Reports time since start, e.g. start at 5000 ms and toast end at 20000 ms gives
                // 15000.
                DramaEventTracker.trackAdClose(slotId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
            }
        }
    }

    override fun onAdDisplayed() {
        super.onAdDisplayed()
        view.closeDialogView?.hide()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        view.resetAdState()
        view.goToWatch()
        val slotId = view.adLoader?.getAdParam()?.getSlotId()
        DramaEventTracker.trackAdClose(slotId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
    }

    override fun onAdCancelled(adType: CountedValue?) {
        super.onAdCancelled(adType)
        // Navigates only when cancelled before onAdStart.
        if (!isShown) {
            view.resetAdState()
            view.goToWatch()
        }
    }

    override fun onAdError(error: String?) {
        super.onAdError(error)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
        view.resetAdState()
        view.goToWatch()
    }
}
