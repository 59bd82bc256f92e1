/*
 * Starts a red-envelope ad for the captured packet and hands its result to the caller's
 * startWatchVideo function. It shows an animated loading view, then asks the presenter to watch
 * the ad with the packet id and -2. A null result shows a message for one second, while a string
 * hides loading, goes to startWatchVideo and is reported. RefreshEvent(0) is posted in both cases.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.DramaTrackReporter
import unnamed.ProgressRedPacketBean
import unnamed.RefreshEvent
import unnamed.StringDecoder

class RedpackLoadCallback(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedPacketBean
) : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(startWatchVideo: Function1<String, Unit>) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            progressRedpackBean.redpackId,
            -2,
            ApplyRadarRedpackLambda4_1(activity),
            { res: String? ->
                if (res == null) {
                    activity.showLoading(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                    // Clearing the handler first leaves only the latest hide pending, so
                    // back-to-back null results each keep the message up for a full 1000 ms.
                    activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                    activity.loadingV2DialogNoADHandler.postDelayed(
                {
                        activity.hideLoading()
                    }, 1000)
                } else {
                    activity.hideLoading()
                    // The same result string goes to the caller's function and is also the last
                    // argument of the floating red packet report.
                    startWatchVideo.invoke(res)
                    DramaTrackReporter.reportFloatingRedpacket(
                        activity.dramaItem,
                        activity.moduleName,
                        activity.moduleOrder,
                        activity.searchKeywords,
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ),
                        res
                    )
                }
                EventBus.getDefault().post(RefreshEvent(0))
            })

    }
}
