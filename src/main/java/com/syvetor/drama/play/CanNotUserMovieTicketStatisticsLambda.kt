/*
 * Accepts the user's statistics and forwards them, with the activity, member flag and episode to
 * unlock, to UserUtil.isWithdrawGuideTestGroup inside a CanNotUserMovieTicketUnlockLambda
 * callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.UserProfile

class CanNotUserMovieTicketStatisticsLambda(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : Lambda<Unit>(1), Function1<UserProfile.UserStatistics, Unit> {
    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(CanNotUserMovieTicketUnlockLambda(userStatistics, activity, isMemberUser, unLockEpisode))
    }
}
