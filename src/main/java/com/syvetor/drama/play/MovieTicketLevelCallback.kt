/*
 * Takes a level number and decides what the play screen does after a movie-ticket balance change.
 * Levels 4 and 5 first ask DataCenter for the current maximum withdraw info. A null result leads
 * to an unlock ad or the ticket animation; a non-null result fills the level-up withdraw dialog.
 * Every other level branches on user type instead. The branches share the activity's presenter,
 * balance view and dialog, and some of them write activity fields that remain set after this call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.DramaItem
import unnamed.MainThread2
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.TipStrings
import unnamed.UserCenterData

/**
 * Function object called with the level. It captures the balance bean, the activity, the episode
 * and two screen locations; the locations are passed unchanged to playMoveAnimation and may be
 * null.
 */
class MovieTicketLevelCallback(
    private val movieTicketBalanceBean: UserCenterData,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : Function1<Int, Unit> {
    override fun invoke(level: Int) {
        // Only 4 and 5 go through the asynchronous withdraw lookup; a level of 3, for example,
        // goes straight to the user-type branch below.
        if (level == 4 || level == 5) {
            val dataCenter = DataCenter.getInstance()
            // The lambda runs when the lookup answers, and a null withdrawInfo skips the dialog
            // path entirely.
            dataCenter.findCurrentMaxWithdrawInfo(movieTicketBalanceBean) { withdrawInfo ->
                if (withdrawInfo == null) {
                    // A userName that matches the decoded constant takes the ad path rather than
                    // the animation path; the other two branches make the same check.
                    if (movieTicketBalanceBean.userName == StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    ) {
                        activity.showLoading(
                            StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            )
                        )
                        // The episode is stored on the activity before the delayed unlock ad is
                        // requested, so the field already holds it when that ad flow starts.
                        activity.isWithdrawGuideTest3CurrentEpisode = episode
                        (activity.presenter as DramaPlayPresenter).showUnLockAdWithDelay(
                            activity,
                            UnlockAdCallback(activity, episode, movieTicketBalanceBean)
                        )
                    } else {
                        // When the guide test says to show, the bean is flagged and kept on the
                        // activity and only the animation runs, with no refresh event and no
                        // ticket request.
                        if (activity.withdrawGuideTest8ShowGuide()) {
                            //强制刷新
                            movieTicketBalanceBean?.let {
                                // Marks the bean for a forced refresh and attaches the episode
                                // through vipInfo before keeping it as
                                // lastLockMovieTicketBalanceBean.
                                movieTicketBalanceBean.needRefresh = true
                                movieTicketBalanceBean.vipInfo = episode
                                activity.lastLockMovieTicketBalanceBean = it
                            }
                            activity.dramaBalanceView.playMoveAnimation(
                                activity.flAni,
                                ivMoveTickectLocation,
                                ivRedPocketLocation,
                                movieTicketBalanceBean
                            )
                        } else {
                            activity.dramaBalanceView.playMoveAnimation(
                                activity.flAni,
                                ivMoveTickectLocation,
                                ivRedPocketLocation,
                                movieTicketBalanceBean
                            )
                            // Source type 1 also posts RefreshEvent(1) on the default EventBus
                            // ahead of the ticket request.
                            if (activity.dramaSourceType == 1) {
                                EventBus.getDefault().post(RefreshEvent(1))
                            }
                            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                                episode, movieTicketBalanceBean
                            )
                        }
                    }
                } else {
                    // Both dialog runnables are set before the dialog is refreshed with the new
                    // withdraw info.
                    activity.upLevelDramaDialog.closeRunnable = (
                        MovieTicketRunnable2(
                            activity,
                            movieTicketBalanceBean,
                            episode
                        )
                    )
                    activity.upLevelDramaDialog.iSeeRunnable = (
                        MovieTicketRunnable3(
                            activity,
                            episode,
                            movieTicketBalanceBean
                        )
                    )
                    activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
                    // Cancels any pending show of the level-up dialog in both sub-branches below.
                    MainThread2.removeCallbacks(activity.upLevelDramaDialogRunnable)
                    if (movieTicketBalanceBean.userName == StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    ) {
                        // Only a callback value of true sets the KEEP_ON return state; false or
                        // null leaves returnState unchanged.
                        CPOnSPage.showPage(
                            activity,
                            TipStrings.getTitle()
                        ) { showed ->
                            if (showed == true) {
                                activity.returnState = CPOnSPage.CP_RETURN_STATE_KEEP_ON
                            }
                        }
                    } else {
                        activity.dramaBalanceView.playMoveAnimation(
                            activity.flAni,
                            ivMoveTickectLocation,
                            ivRedPocketLocation,
                            movieTicketBalanceBean
                        )
                        MainThread2.removeCallbacks(activity.upLevelDramaDialogRunnable)
                        // The remove-then-post pair keeps at most one show pending, so repeated
                        // calls restart the 800 ms delay instead of queuing several runs after the
                        // animation starts.
                        MainThread2.postDelayed(
                            activity.upLevelDramaDialogRunnable,
                            800L
                        )
                    }
                }
            }

        } else {
            // User types 1102 and 1104 get the same userName check as the null-withdraw path, and
            // any other type always animates and requests tickets.
            val userType = DataCenter.getInstance().getUserType()
            if (UserUtil.isUserType1102(userType) || UserUtil.isUserType1104(userType)) {
                if (movieTicketBalanceBean.userName == StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                ) {
                    activity.showLoading(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                    activity.isWithdrawGuideTest3CurrentEpisode = episode
                    (activity.presenter as DramaPlayPresenter).showUnLockAdWithDelay(
                        activity,
                        UnlockAdCallback(activity, episode, movieTicketBalanceBean)
                    )
                } else {
                    activity.dramaBalanceView.playMoveAnimation(
                        activity.flAni,
                        ivMoveTickectLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(RefreshEvent(1))
                    }
                    (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                        episode, movieTicketBalanceBean
                    )
                }
            } else {
                activity.dramaBalanceView.playMoveAnimation(
                    activity.flAni,
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(RefreshEvent(1))
                }
                (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                    episode, movieTicketBalanceBean
                )
            }
        }
    }
}
