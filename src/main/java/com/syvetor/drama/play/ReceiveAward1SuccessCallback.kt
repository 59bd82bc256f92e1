/*
 * Runs when the first reward claim succeeds, taking the entrance type as its argument. It always
 * reports the popup-button press first, then follows exactly one branch, checked in this order:
 * entrance type 5 opens withdrawal, then the test-2 flag, then the test-4 flag, otherwise the
 * success dialog runs with the two icon locations. The flags are Ref.BooleanRef holders, so their
 * values are read at invoke time, not when the callback is built.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

class ReceiveAward1SuccessCallback(
    activity: DramaPlayActivity,
    isWithdrawGuideTest2: Ref.BooleanRef,
    isWithdrawGuideTest4: Ref.BooleanRef,
    isWithdrawGuideTest123: Ref.BooleanRef,
    successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
    ivMoveTickectLocation: IntArray?,
    ivRedPocketLocation: IntArray?
) : (Int) -> Unit {
    
    private val activity: DramaPlayActivity = activity
    private val isWithdrawGuideTest2: Ref.BooleanRef = isWithdrawGuideTest2
    private val isWithdrawGuideTest4: Ref.BooleanRef = isWithdrawGuideTest4
    private val isWithdrawGuideTest123: Ref.BooleanRef = isWithdrawGuideTest123
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit =
        successMovieTicketDramaDialogRunnable
    private val ivMoveTickectLocation: IntArray? = ivMoveTickectLocation
    private val ivRedPocketLocation: IntArray? = ivRedPocketLocation
    
    /**
     * Example: entranceType 5 with isWithdrawGuideTest2 true takes only the withdrawal branch,
     * because the flags are checked only when the type is not 5.
     */
    override fun invoke(entranceType: Int) {
        val dt = activity.dramaItem
        val mn = activity.moduleName
        val o = activity.moduleOrder
        val sk = activity.searchKeywords
        val k = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaTrackReporter.reportPopupButton(dt, mn, o, sk, k, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        if (entranceType == 5) {
            val k1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val k2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaEventTracker.trackPopClick(k1, k2, activity.dramaItem)
            val activityInstance = ActivityUtils.getActivityByContext(activity)
            // If no activity can be resolved from the context, the jump is skipped, but
            // RefreshEvent(1) is still posted.
            if (activityInstance != null) {
                DramaRouterPath.jumpToWithDraw(activityInstance)
            }
            EventBus.getDefault().post(RefreshEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            val k3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val k4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaEventTracker.trackPopClick(k3, k4, activity.dramaItem)
            EventBus.getDefault().post(RefreshEvent(1))
        } else if (isWithdrawGuideTest4.element) {
            val k5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val k6 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaEventTracker.trackPopClick(k5, k6, activity.dramaItem)
            val level = DataCenter.getInstance().level
            // Only user types 1102, 13 and 14, judged by UserUtil against DataCenter's level, get
            // the web page. All other levels only post RefreshEvent(1).
            if (UserUtil.isUserType1102(level) || UserUtil.isUserType13(level) || UserUtil.isUserType14(level)) {
                DramaCommonWebView.getHandler().open(activity, null)
            } else {
                EventBus.getDefault().post(RefreshEvent(1))
            }
        } else {
            // In the fallback branch the test-123 flag only controls tracking. The success dialog
            // runs either way, and the locations may be null.
            if (isWithdrawGuideTest123.element) {
                val k7 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val k8 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaEventTracker.trackPopClick(k7, k8, activity.dramaItem)
            }
            successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
