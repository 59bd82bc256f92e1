/*
 * Turns a boolean result into one of two dialogs on the play activity. When the result is true,
 * the end dialog is shown: closing it posts a refresh event, and opening it routes away and
 * finishes the activity. When it is false and the ticket balance is nonzero, the bean is marked as
 * over and handed to a success dialog. Closing that dialog animates the balance before routing
 * away.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.MainThread2
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserCenterData

internal class AddMovieTicketByOverSuccessCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserCenterData
) : (Boolean) -> Unit {
    override fun invoke(isIncreased: Boolean) {
        if (isIncreased) {
            // The runnables are set before show(), so the dialog already holds them when the user
            // acts.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(RefreshEvent(1))
            }

            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
                // Finishing after navigation removes the play screen, so back does not return to
                // it.
                activity.finish()
            }

            activity.dramaOverDramaDialog.show()
        } else {
            // A zero balance shows no dialog and leaves the activity open.
            if (movieTicketBalanceBean.currMovieTicket == 0) return

            movieTicketBalanceBean.isOver = true

            activity.successMovieTicketDramaDialog { dialog ->
                dialog.helper = movieTicketBalanceBean
                dialog.grantCallback =
                    movieTicketGrantCallback(activity, movieTicketBalanceBean)
                // The two locations come from the dialog and mark where the balance animation
                // starts and ends.
                dialog.setCloseCallback { startLocation, endLocation ->
                    activity.dramaBalanceView.showBalanceAnimation(
                        activity.flAni,
                        startLocation,
                        endLocation,
                        movieTicketBalanceBean
                    )

                    // The one-second delay lets the balance animation run before the activity
                    // finishes.
                    MainThread2.postDelayed({
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .navigation()
                        activity.finish()
                    }, 1000L)

                }

                dialog.show()
            }
        }
    }

    /**
     * Each grant first resolves an operate mode through GuideRedirectHandler with three fresh
     * flags. Its inner callback runs a second lookup only when vipInfo is non-null.
     */
    private fun movieTicketGrantCallback(activity: DramaPlayActivity, bean: UserCenterData): (IntArray?, IntArray?) -> Unit = { from, to ->
        OperateModeUtil.getInstance().getOperateMode(GuideRedirectHandler(activity, Ref.BooleanRef(), Ref.BooleanRef(), Ref.BooleanRef(),
            { f, t -> bean.vipInfo?.let { OperateModeUtil.getInstance().getOperateMode(MovieTicketLevelCallback(bean, activity, it, f, t)) } },
            from, to)) }
}
