/*
 * Handles the answer to the movie-ticket unlock popup in three steps. It tracks a first-time
 * confirmation, reports any pending popup-show data once as a Track51 event, then starts unlocking
 * the given episode through the presenter. The popup click is tracked only for a confirming user
 * who has never added a ticket.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicketLambda1_1_1(
    private val `$userStatisticalData`: UserProfile.UserStatistics,
    private val `$activity`: DramaPlayActivity,
    private val `$unLockEpisode`: DramaItem.Episode
) : Function1<Boolean, Unit> {
    public override fun invoke(p0: Boolean) {
        val confirmed: Boolean = p0

        // True only when p0 is true and totalAddTicketTimes is exactly 0. A user with one earlier
        // ticket addition gives false, so no click is tracked for them.
        val firstTicketClick: Boolean = confirmed && `$userStatisticalData`.totalAddTicketTimes == 0
        if (firstTicketClick) {
            DramaEventTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                `$activity`.dramaItem
            )
        }

        // The field is cleared after reporting, so a second click before new show data is stored
        // sends no Track51 event.
        `$activity`.lastUnlockDramaDialogShowTrack50Data?.let {
            val trackData = DramaTrackReporter.Track51Data(it)
            trackData.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.reportTrack51(trackData)
            // 点一次发送一次
            `$activity`.lastUnlockDramaDialogShowTrack50Data = null
        }

        // With no drama item, nothing is unlocked and no loading view appears. Otherwise the
        // item's currentNo and the episode go to the presenter, and
        // CanNotUserMovieTicketLambda1_1_1_2_1 ends the loading.
        `$activity`.dramaItem?.let {
            val unLockEpisode = `$unLockEpisode`
            `$activity`.showLoadingWithAni()
            (`$activity`.presenter as DramaPlayPresenter)
                .watchUnlockMovieSkit(it, it.currentNo, unLockEpisode, CanNotUserMovieTicketLambda1_1_1_2_1(`$activity`))
        }
    }
}
