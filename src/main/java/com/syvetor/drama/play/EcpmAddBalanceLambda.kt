/*
 * Records a shown unlock popup that carries the ad's eCPM, stores the record on the activity so a
 * later close handler can report against it, reports it, then shows the unlock dialog with the
 * received balance text.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaTrackReporter
import unnamed.DramaItem.Episode
import unnamed.StringDecoder

class EcpmAddBalanceLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Episode,
    private val ecpm: Double
) :
    Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        val trackData = DramaTrackReporter.TrackData()
        activity.run {
            val ecpmVal = ecpm
            val popupType = DataCenter.instance.dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes

            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords

            trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            trackData.ecpm = ecpmVal.toString()
            trackData.popupShown = true
            // popupType is the cached total ticket-add count plus one, and falls back to 1 when
            // nothing is cached, so no cache gives 2 and a count of 3 gives 4.
            trackData.popupType = (popupType ?: 1) + 1
            activity.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaTrackReporter.reportTrack50(trackData)
            unlockDramaDialog.addBalance = addBalance
            // Mode 1 is used only when there is no ksDramaPlayFragment and the user is outside the
            // channel test; any other combination shows mode 2.
            if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.instance.isChannelTest()) {
                unlockDramaDialog.show(dramaItem, unLockEpisode, 1)
            } else {
                unlockDramaDialog.show(dramaItem, unLockEpisode, 2)
            }

        }
    }
}
