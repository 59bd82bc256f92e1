/*
 * Handles an unlock ad load after hiding the loading view. If there is no usable ad, it reports a
 * not-shown popup with a blank eCPM, clears the dialog's balance text and shows the dialog
 * directly. Otherwise it sends the eCPM divided by 1000 to DataCenter.dealShowFanli, together with
 * an EcpmAddBalanceLambda that shows the dialog when it is given a balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdLoader4
import unnamed.BigDecimalUtils
import unnamed.DramaTrackReporter
import unnamed.DramaItem.Episode
import unnamed.StringDecoder

class UnlockAdLoadedLambda(val activity: DramaPlayActivity, val unLockEpisode: Episode) :
    Function1<AdLoader4?, Unit> {
    override fun invoke(adLoader: AdLoader4?) {
        activity.hideLoading()
        // A null loader and a loader without adInfo both take the fallback path. The null check
        // short-circuits, so adData is read only on a non-null loader.
        if (adLoader == null || adLoader.adData.adInfo == null) {
            val trackData = DramaTrackReporter.TrackData()
            activity.run {
                val ecpmVal = ""
                val popupType =
                    DataCenter.instance.dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes

                trackData.dramaItem = activity.dramaItem
                trackData.moduleName = activity.moduleName
                trackData.moduleOrder = activity.moduleOrder
                trackData.searchKeywords = activity.searchKeywords

                trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                trackData.ecpm = ecpmVal.toString()
                trackData.popupShown = false
                trackData.popupType = (popupType ?: 1) + 1
                activity.lastUnlockDramaDialogShowTrack50Data = trackData
                DramaTrackReporter.reportTrack50(trackData)
                unlockDramaDialog.addBalance = ""
                if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.instance.isChannelTest()) {
                    unlockDramaDialog.show(dramaItem, unLockEpisode, 1)
                } else {
                    unlockDramaDialog.show(dramaItem, unLockEpisode, 2)
                }

            }
        } else {
            // The division scales the eCPM down, so an eCPM of 2500 is passed as 2.5, while the
            // lambda keeps the raw value for tracking.
            DataCenter.instance.dealShowFanli(
                BigDecimalUtils.divideDouble(
                    adLoader.adData.ecpm, 1000.0
                ).toString(),
                EcpmAddBalanceLambda(activity, unLockEpisode, adLoader.adData.ecpm)
            )
        }
    }

}
