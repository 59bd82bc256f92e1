/*
 * Wraps the received statistics, the activity and the episode in a TicketRewardLambda and passes
 * it to UserUtil.isWithdrawGuideTestGroup as its Boolean callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem.Episode
import unnamed.UserProfile

class TicketUserStatisticsLambda(val activity: DramaPlayActivity, val unLockEpisode: Episode) :
    Function1<UserProfile.UserStatistics, Unit> {
    override fun invoke(userStatisticalData: UserProfile.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            TicketRewardLambda(
                userStatisticalData,
                activity,
                unLockEpisode
            )
        )
    }

}
