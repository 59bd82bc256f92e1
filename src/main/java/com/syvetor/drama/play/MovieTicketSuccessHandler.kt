/*
 * Prepares and shows the movie ticket success dialog once a ticket result arrives. It sorts the
 * user into guide groups by `withdrawGuideTest`, sets three shared flags, and adjusts the VIP and
 * login fields on the balance bean. It then attaches grant and deny callbacks that capture those
 * flags, posts `RefreshEvent(0)`, reports the popup, and shows the dialog. After the operate mode
 * is known, it tracks the popup display and may play the balance animation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaTrackReporter
import unnamed.PermissionRequestDialog
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserCenterData

class MovieTicketSuccessHandler(

    private val movieTicketBalanceBean: UserCenterData,

    private val withdrawGuideTest: Int,

    private val successMovieTicketDramaDialog: PermissionRequestDialog,

    private val activity: DramaPlayActivity

) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        // This is the default value; the test 2 and test 4 groups below force `isVipUser` to false
        // and `isLoggedIn` to true.
        movieTicketBalanceBean.isVipUser = UserUtil.guideStatus == 2

        // A fresh set of flags is made on each call, so every dialog shown gets its own set. The
        // callbacks hold them by reference and read them when clicked.
        val isWithdrawGuideTest4 = Ref.BooleanRef()
        val isWithdrawGuideTest2 = Ref.BooleanRef()
        val isWithdrawGuideTest123 = Ref.BooleanRef()


        // The test 1 to 3 and test 2 flags are set only on success, but the test 4 group check
        // below runs for both outcomes.
        if (isSuccess) {
            if (UserUtil.isUserType1(withdrawGuideTest) ||
                UserUtil.isUserType2(withdrawGuideTest) ||
                UserUtil.isUserType3(withdrawGuideTest)) {
                isWithdrawGuideTest123.element=true
            }

            // Example: on success, a value for which `isUserType2` holds sets both the test 1 to 3
            // and test 2 flags. A later non-5 click then opens the web page, because
            // `GuideRedirectHandler` checks test 2 before test 4.
            if (UserUtil.isUserType2(
                    withdrawGuideTest
                )
            ) {
                isWithdrawGuideTest2.element=true

                movieTicketBalanceBean.isVipUser = false
                movieTicketBalanceBean.isLoggedIn = true
            }
        }

        // Seven user types share the test 4 flag and the same overrides of the bean's VIP and
        // login fields.
        if (UserUtil.isUserType4(withdrawGuideTest) ||
            UserUtil.isUserType9(withdrawGuideTest) ||
            UserUtil.isUserType13(withdrawGuideTest) ||
            UserUtil.isUserType11(withdrawGuideTest) ||
            UserUtil.isUserType12(withdrawGuideTest) ||
            UserUtil.isUserType10(withdrawGuideTest) ||
            UserUtil.isUserType14(withdrawGuideTest)
        ) {
            isWithdrawGuideTest4.element=true

            movieTicketBalanceBean.isVipUser = false
            movieTicketBalanceBean.isLoggedIn = true
        }

        // The bean is attached after all overrides, so the dialog sees the adjusted VIP and login
        // values.
        successMovieTicketDramaDialog.helper = movieTicketBalanceBean
        // One fallback action is built here and shared by both the grant and deny callbacks.
        val successMovieTicketDramaDialogRunnable = successMovieTicketDramaDialogRunnable(
            activity = activity,
            movieTicketBalanceBean = movieTicketBalanceBean,
        )
        successMovieTicketDramaDialog.grantCallback =
            dialogGrantCallback(activity = activity,
                isWithdrawGuideTest2 = isWithdrawGuideTest2,
                isWithdrawGuideTest4 = isWithdrawGuideTest4,
                isWithdrawGuideTest123 = isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable=successMovieTicketDramaDialogRunnable)

        // The deny callback takes the same arguments as the grant callback but hands them to
        // `ReceiveAward1SuccessCallback` instead of `GuideRedirectHandler`.
        successMovieTicketDramaDialog.denyCallback = (
            dialogResultCallback(activity = activity,
                isWithdrawGuideTest2 = isWithdrawGuideTest2,
                isWithdrawGuideTest4 = isWithdrawGuideTest4,
                isWithdrawGuideTest123 = isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable=successMovieTicketDramaDialogRunnable)
        )
        // Posted before the dialog shows. The click handlers post `RefreshEvent(1)` afterwards.
        EventBus.getDefault().post(RefreshEvent(0))

        DramaTrackReporter.reportPopup(
            activity.dramaItem,
            activity.moduleName,
                activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        // Shown before the mode query, so the display tracking and animation below run while the
        // dialog is already up.
        successMovieTicketDramaDialog.show()
        OperateModeUtil.getInstance()
            .executeAfterOperate { mode: Int ->
                if (mode == 5) {
                    DramaEventTracker.trackPopShow(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), activity.dramaItem
                    )
                    activity.dramaBalanceView.showBalanceAnim(
                        activity.flAni,
                        null,
                        null,
                        movieTicketBalanceBean
                    )
                } else if (isWithdrawGuideTest2.element) {
                    DramaEventTracker.trackPopShow(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        activity.dramaItem
                    )
                    activity.dramaBalanceView.showBalanceAnim(
                        activity.flAni, null, null,
                        movieTicketBalanceBean
                    )
                } else if (isWithdrawGuideTest4.element) {
                    // In this branch the animation starts before the display is tracked; the other
                    // branches track first.
                    activity.dramaBalanceView.showBalanceAnim(
                        activity.flAni,
                        null,
                        null,
                        movieTicketBalanceBean
                    )
                    DramaEventTracker.trackPopShow(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        activity.dramaItem
                    )
                } else if (isWithdrawGuideTest123.element) {
                    // Test 1 to 3 users only get the display tracked; no balance animation is
                    // played.
                    DramaEventTracker.trackPopShow(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        activity.dramaItem
                    )
                }
            }
    }

    /**
     * Builds the fallback action. When `vipInfo` is null, invoking it does nothing; otherwise it
     * queries the operate mode with a `MovieTicketLevelCallback` carrying both locations.
     */
    private fun successMovieTicketDramaDialogRunnable(activity: DramaPlayActivity, movieTicketBalanceBean: UserCenterData): (IntArray?, IntArray?) -> Unit =
        { from, to -> movieTicketBalanceBean.vipInfo?.let { OperateModeUtil.getInstance().getOperateMode(MovieTicketLevelCallback(movieTicketBalanceBean, activity, it, from, to)) } }

    /**
     * Each grant click builds a new `GuideRedirectHandler`; the received locations become its
     * ticket and red pocket icon locations.
     */
    private fun dialogGrantCallback(activity: DramaPlayActivity, isWithdrawGuideTest2: Ref.BooleanRef, isWithdrawGuideTest4: Ref.BooleanRef,
        isWithdrawGuideTest123: Ref.BooleanRef, successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit): (IntArray?, IntArray?) -> Unit =
        { from, to -> OperateModeUtil.getInstance().getOperateMode(GuideRedirectHandler(activity, isWithdrawGuideTest2, isWithdrawGuideTest4,
            isWithdrawGuideTest123, successMovieTicketDramaDialogRunnable, from, to)) }

    /**
     * Mirrors the grant callback, but each deny click builds a `ReceiveAward1SuccessCallback` with
     * the same flags, fallback action and locations.
     */
    private fun dialogResultCallback(activity: DramaPlayActivity, isWithdrawGuideTest2: Ref.BooleanRef, isWithdrawGuideTest4: Ref.BooleanRef,
        isWithdrawGuideTest123: Ref.BooleanRef, successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit): (IntArray?, IntArray?) -> Unit =
        { from, to -> OperateModeUtil.getInstance().getOperateMode(ReceiveAward1SuccessCallback(activity, isWithdrawGuideTest2, isWithdrawGuideTest4,
            isWithdrawGuideTest123, successMovieTicketDramaDialogRunnable, from, to)) }
}
