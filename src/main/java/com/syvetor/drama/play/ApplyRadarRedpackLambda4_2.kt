/*
 * Handles the string result of the red envelope ad request. A null result shows a loading message
 * for one second; a non-null one hides loading and starts video watching with the string. Both
 * branches then post RefreshEvent(0) on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.RefreshEvent
import unnamed.StringDecoder

class ApplyRadarRedpackLambda4_2(
    private val `$activity`: DramaPlayActivity,
    private val `$startWatchVideoFunctionIt`: Function1<String, Unit>
) : Function1<String?, Unit> {
    public override fun invoke(p0: String?) {
        if (p0 == null) {
            `$activity`.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Pending posts are cleared first so that an earlier delayed hide cannot close this
            // message early. For example, two null results 0.5 s apart leave the message hidden 1
            // s after the second one.
            `$activity`.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            `$activity`.loadingV2DialogNoADHandler.postDelayed({ `$activity`.hideLoading() }, 1000)
        } else {
            `$activity`.hideLoading()
            `$startWatchVideoFunctionIt`.invoke(p0)
        }
        // This runs after both branches, so subscribers refresh whether or not a result arrived.
        EventBus.getDefault()
            .post(RefreshEvent(0))
    }
}
