/*
 * Chooses how to unlock an episode from the data center's user level: levels matching types 1102
 * or 1104 go to unLockDramaGuideTest5, types 1103, 1106 or 1107 go to unLockDramaGuideTest6, and
 * any other level opens the activity's unlock dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.CanNotUserMovieTicketUnlockLambda.Companion.unLockDramaGuideTest5
import com.syvetor.drama.play.CanNotUserMovieTicketUnlockLambda.Companion.unLockDramaGuideTest6
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class CanNotUserMovieTicketOperateLambda(private val activity: DramaPlayActivity, private val episode: DramaItem.Episode) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        val level = DataCenter.instance.level
        if (UserUtil.isUserType1102(level) || UserUtil.isUserType1104(level)) unLockDramaGuideTest5(activity, episode)
        else if (UserUtil.isUserType1103(level) || UserUtil.isUserType1106(level) || UserUtil.isUserType1107(level)) unLockDramaGuideTest6(activity, episode)
        else activity.unlockDramaDialogShow(episode)
    }
}
