/*
 * Sets up and shows the movie-ticket success dialog, then picks which balance display and which
 * pop-show event follow. It first decides whether a new user's balance should be shown. It then
 * works out a usage type from the keyword group, the login type and the bean's user name. Next it
 * wires grant and deny callbacks into the dialog, posts RefreshEvent(0), reports the popup and
 * shows the dialog. It finishes by asking the presenter whether to show the unlock-success ad.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.PermissionRequestDialog
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserCenterData
import unnamed.UserProfile

class MovieTicketSuccessStep5(
    private val userStatisticalData: UserProfile.UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: UserCenterData,
    private val keyword: String,
    private val successDialog: PermissionRequestDialog,
    private val dramaPlayActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: (nums: IntArray?, times: IntArray?) -> Unit,
) : Function1<Boolean, Unit> {
    override fun invoke(canShowNewUserReward: Boolean) {
        // This is a mutable box, not a plain Boolean. Both dialog callbacks receive the same
        // object, so they share its value with this method.
        val shouldShowBalance = Ref.BooleanRef()
        // Both conditions must hold. For example, totalAddTicketTimes 0 or 1 with the reward
        // allowed passes, but 2 never does. Even then, only user type 3 of withdrawGuideTest sets
        // the flag and isLoggedIn.
        if (userStatisticalData.totalAddTicketTimes <= 1 && canShowNewUserReward) {
            if (UserUtil.isUserType3(withdrawGuideTest)) {
                shouldShowBalance.element = true
                movieTicketBalanceBean.isLoggedIn = true
            }
        }
        // 1 when the login type of the keyword's group allows showing the balance for this bean, else 0
        val userUsageType = if (DataCenter.getInstance().containsKeyword(keyword)) {
            val loginType = DataCenter.getInstance().loginType
            if ((UserUtil.isUserType5(loginType) || UserUtil.isUserType7(loginType) || UserUtil.isUserType9(
                    loginType
                ) || UserUtil.isSpecialUserType(loginType) || UserUtil.isUserType12(loginType)) && movieTicketBalanceBean.userName == StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) {
                1
            } else {
                0
            }
        } else if (DataCenter.getInstance().hasSpecialSuffix(keyword)) {
            val loginType2 = DataCenter.getInstance().loginType
            if (UserUtil.isUserType2001(loginType2) && movieTicketBalanceBean.userName == StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) {
                1
            } else {
                0
            }
        } else {
            val loginType3 = DataCenter.getInstance().loginType
            if ((UserUtil.isUserType1102(loginType3) || UserUtil.isUserType1104(loginType3)) && movieTicketBalanceBean.userName == StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) {
                1
            } else {
                0
            }
        }
        // The bean is given to the dialog before show(), so the dialog has it from the start.
        successDialog.helper = movieTicketBalanceBean
        // This is read once, so both callbacks and the popup report below use the same
        // channel-test value.
        val isChannelTest = UserGroupTestManager.instance.isChannelTest()
        // The grant and deny callbacks get the same context. Both are set before show(), so a
        // press on either button finds its handler in place.
        successDialog.grantCallback = (
            MovieTicketSuccessCallback(
                dramaPlayActivity,
                isChannelTest,
                shouldShowBalance,
                episode,
                movieTicketBalanceBean,
                successRunnable,
            )
        )
        successDialog.denyCallback = (
            MovieTicketSuccessWebCallback(
                shouldShowBalance,
                dramaPlayActivity,
                isChannelTest,
                episode,
                movieTicketBalanceBean,
                successRunnable,
            )
        )
        // The refresh event is posted before the popup is reported and before the dialog appears.
        EventBus.getDefault().post(RefreshEvent(0))
        DramaTrackReporter.reportPopup(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords,
                if (isChannelTest) StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ) else StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
            )
        // The dialog is shown before any balance view. This means the balance animation in flAni
        // starts while the dialog is already up.
        successDialog.show()
        // Three cases follow. With the new-user flag set, the balance always shows. With a nonzero
        // usage type, it shows only when the user name matches again. In every other case, only a
        // pop-show event is tracked.
        if (shouldShowBalance.element) {
            dramaPlayActivity.dramaBalanceView.showBalance(
                dramaPlayActivity.flAni,
                null,
                null,
                movieTicketBalanceBean,
            )
            DramaEventTracker.trackPopShow(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ), dramaPlayActivity.dramaItem)
        } else if (userUsageType != 0) {
            if (movieTicketBalanceBean.userName == StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) {
                dramaPlayActivity.dramaBalanceView.showBalance(
                    dramaPlayActivity.flAni,
                    null,
                    null,
                    movieTicketBalanceBean,
                )
            }
            DramaEventTracker.trackPopShow(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ), dramaPlayActivity.dramaItem)
        } else {
            DramaEventTracker.trackPopShow(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ), dramaPlayActivity.dramaItem)
        }
        (dramaPlayActivity.presenter as DramaPlayPresenter).checkShowUnLockSuccessAd()
    }
}
