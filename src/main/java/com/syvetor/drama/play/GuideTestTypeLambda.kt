/*
 * Chooses which unlock dialog to show from the cached user level and the ad config. If the
 * imported companion check accepts the config, show2 is used and the shared flag is set true.
 * Otherwise show is used and the flag is set false. Dialog 3 goes to levels that match
 * isDialog3UserType, isUserType12, isUserType1104 or isUserType2001, while isUserType1102 and
 * every other level get dialog 2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.CanNotUserMovieTicketUnlockLambda.Companion.checkWatchVideo as isWatchVideoRewarded
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem.Episode
import unnamed.StringDecoder
import unnamed.UserProfile

class GuideTestTypeLambda(
    val checkWatchVideo: Ref.BooleanRef,
    val activity: DramaPlayActivity,
    val unLockEpisode: Episode
) : Function1<UserProfile.AdConfig?, Unit> {

    override fun invoke(config: UserProfile.AdConfig?) {
        val userType = DataCenter.instance.level
        if (isWatchVideoRewarded(config)) {
            // The decoded values are not used.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideo.element = true
            // The checks run in order, so a level that matches several predicates takes the first
            // matching branch. Both halves select the same dialog for a given level.
            if (UserUtil.isDialog3UserType(userType) || UserUtil.isUserType12(userType)
            ) {
                activity.unlockDramaDialog3.show2(
                    activity.dramaItem,
                    unLockEpisode
                )
            } else if (UserUtil.isUserType1102(userType)) {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isUserType1104(userType)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isUserType2001(userType)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }

        } else {
            checkWatchVideo.element = false
            if (UserUtil.isDialog3UserType(userType) || UserUtil.isUserType12(userType)
            ) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isUserType1102(userType)) {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isUserType1104(userType)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isUserType2001(userType)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            }

        }
    }

}
