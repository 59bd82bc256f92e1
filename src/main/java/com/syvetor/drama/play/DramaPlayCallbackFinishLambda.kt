/*
 * Decides, once user statistics arrive, whether to claim the new-user award. For an episode after
 * the first, with both a loaded profile and statistics, it calls the presenter's
 * receiveAwardNewUser when total viewed episodes reach firstUnlockAwardEpisodeNo.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaPlayCallbackFinishLambda(
    private val episodeIndex: Int,
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1), Function1<UserProfile.UserStatistics?, Unit> {
    override fun invoke(userStatistics: UserProfile.UserStatistics?) {
        if (episodeIndex > 1) {
            val userProfile = DataCenter.instance.userProfile
            if (userProfile != null) {
                // The threshold is inclusive: with firstUnlockAwardEpisodeNo 3, a total of 3
                // viewed episodes triggers the award and 2 does not.
                if (userStatistics != null && userStatistics.totalViewEpisode >= userProfile.firstUnlockAwardEpisodeNo) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    (activity.presenter as DramaPlayPresenter).receiveAwardNewUser()
                }
            }
        }
    }
}
