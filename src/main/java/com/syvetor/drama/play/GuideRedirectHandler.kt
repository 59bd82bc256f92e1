/*
 * Routes a click on the movie ticket success dialog to a destination chosen by a button id and
 * three guide flags. Every path first reports a popup-button event for the current drama, then, by
 * priority, goes to the withdraw page (button 5), opens a web page (test 2), opens the web handler
 * (test 4), or runs the fallback dialog action. The flags are `Ref.BooleanRef` objects shared with
 * `MovieTicketSuccessHandler`, which sets them before the dialog is shown, so their values are
 * read when the click arrives.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

/**
 * Built inside `MovieTicketSuccessHandler`'s grant callback; the two locations are the values that
 * callback received, and they are only passed on to the fallback runnable.
 */
class GuideRedirectHandler(
    val activity: DramaPlayActivity,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef,
    val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
    val ivMoveTickectLocation: IntArray?,
    val ivRedPocketLocation: IntArray?
) : Function1<Int, Unit> {
    override fun invoke(btnId: Int) {
        // Button id 5 is checked before any flag, so it leads to the withdraw page even for a test
        // 2 or test 4 user.
        if (btnId == 5) {
            DramaTrackReporter.reportPopupButton(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

            DramaEventTracker.trackPopClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), activity.dramaItem
            )

            // If the context no longer resolves to an activity, the jump is skipped, but the
            // refresh event below is still posted.
            val currentActivity = ActivityUtils.getActivityByContext(activity)
            if (currentActivity != null) {
                DramaRouterPath.jumpToWithDraw(currentActivity)
            }
            // This is the only branch that posts a refresh event; the test 2, test 4 and fallback
            // paths post none here.
            EventBus.getDefault().post(RefreshEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            // 上报点击
            DramaTrackReporter.reportPopupButton(
                activity.dramaItem,
                activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

            DramaEventTracker.trackPopClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), activity.dramaItem
            )


            // Opens a web page for the current drama id.
            DramaCommonWebView.getInstance().openPage(
                2,
                1,
                activity.dramaId
            )
        } else if (isWithdrawGuideTest4.element) {
            // 上报点击
            DramaTrackReporter.reportPopupButton(
                activity.dramaItem,
                activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

            DramaEventTracker.trackPopClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), activity.dramaItem
            )

            // Unlike the test 2 path, no drama id is passed; only the activity is given.
            DramaCommonWebView.getHandler().open(activity, null)
        } else {
            DramaTrackReporter.reportPopupButton(
                activity.dramaItem,
                activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

            // On the fallback path the button report is always sent, but the click is tracked only
            // for users of test groups 1 to 3.
            if (isWithdrawGuideTest123.element) {
                DramaEventTracker.trackPopClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), activity.dramaItem
                )
            }

            // Passes on the icon locations from the grant callback unchanged; either may be null.
            successMovieTicketDramaDialogRunnable.invoke(
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        }
    }
}
