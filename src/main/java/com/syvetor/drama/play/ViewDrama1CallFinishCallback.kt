/*
 * Runs when DataCenter finishes the view-drama-1 request, with the result flag and user type. A
 * failed result does nothing. User type 1106 goes on to a statistics request. Otherwise, with a
 * current drama, restricted users wait for UserDataManager to be ready and then unlock, while
 * other users get a default movie ticket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.UserDataManager

class ViewDrama1CallFinishCallback(activity: DramaPlayActivity, episodeIndex: Int) : (Boolean, Int) -> Unit {
    
    private val activity: DramaPlayActivity = activity
    private val episodeIndex: Int = episodeIndex
    
    override fun invoke(isSuccess: Boolean, userType: Int) {
        if (isSuccess) {
            if (UserUtil.isUserType1106(userType)) {
                val viewDrama1UserStatisticsAction = DramaPlayCallbackFinishLambda(episodeIndex, activity)
                DataCenter.getInstance().requestUserStatisticalData(viewDrama1UserStatisticsAction)
            } else {
                val dramaItem = activity.dramaItem
                // With no current drama, non-1106 users are dropped without any action.
                if (dramaItem != null) {
                    val restrictedUser = episodeIndex
                    if (UserDataManager.getInstance().isRestrictedUser(userType)) {
                        val viewDrama1UnlockAction = ViewDrama1UnlockAction(activity, dramaItem, restrictedUser)
                        UserDataManager.getInstance().whenReady(viewDrama1UnlockAction)
                    } else {
                        // The red-pocket flag is cleared before the default ticket is added, and
                        // only on this unrestricted path.
                        UserUtil.redPocketFlag = false
                        val presenter = activity.presenter
                        (presenter as DramaPlayPresenter).addMovieTicketDefault(dramaItem, restrictedUser)
                    }
                }
            }
        }
    }
}
