/*
 * A dialog that hosts a NewUserRedPocketSuccessView and passes it the award amount from
 * receiveAwardBean. The view's close and balance callbacks both log a pop click, open the
 * withdrawal page with the guide flag, and stop the view's timer and animation. They then dismiss
 * and post RefreshEvent(1) on EventBus 300 ms later. Back press does the same teardown without
 * navigation and posts the event at once. receiveAwardBean must be set before onStart for the
 * balance to appear, and show() logs a pop impression each time it runs.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.MainThread2
import unnamed.ReceiveAwardBean
import unnamed.RefreshEvent
import unnamed.StringDecoder

class NewUserRedPocketSuccessDialogV3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {


    /**
     * Null until init finds R.id.success_View; every later use is null-safe, so a missing view
     * just skips that work.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    var receiveAwardBean:ReceiveAwardBean?=null

    /**
     * 销毁弱网赚钱新用户红包成功view
     */
    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        // Only wraps dismiss(); both callbacks and back press call it as the teardown step.
        this.dismiss()
    }


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        weakNetEarnNewUserRedPocketSuccessView =
            findViewById<NewUserRedPocketSuccessView>(R.id.success_View)
        // Callbacks are wired only when the view was found, so without it no click reaches this
        // dialog.
        weakNetEarnNewUserRedPocketSuccessView?.let { view ->
            view.closeCallback = {
                DramaEventTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                DramaRouterPath.jumpToWithDrawWithGuide(this.activity, true)
                view.stopTimerAndAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThread2.postDelayed(
                    {
                        // Runs 300 ms later through MainThread2.postDelayed, after the withdrawal
                        // page was opened and this dialog was dismissed.
                        EventBus.getDefault().post(RefreshEvent(1))
                    },
                    300
                )
            }
            // Follows the same steps as the close callback: tracking call, navigation with the
            // guide flag, teardown and delayed refresh.
            view.balanceClickCallback = {
                DramaEventTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                DramaRouterPath.jumpToWithDrawWithGuide(this.activity, true)
                view.stopTimerAndAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThread2.postDelayed(
                    {
                        EventBus.getDefault().post(RefreshEvent(1))
                    },
                    300
                )
            }
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // decoded strings are not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Timer and animation are stopped before dismissing, the same order the callbacks use.
        weakNetEarnNewUserRedPocketSuccessView?.stopTimerAndAnimation()
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        DramaEventTracker.trackPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        // Unlike the callbacks, back press posts the refresh immediately and never opens the
        // withdrawal page.
        EventBus.getDefault().post(RefreshEvent(1))
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        receiveAwardBean?.let {
            // A null bean skips this, and awardNumber is converted with toString before it reaches
            // the view.
            weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(it.awardNumber.toString())
        }
    }

    override fun show() {
        super.show()
        // The impression is logged only after super.show() returns.
        DramaEventTracker.trackPopShow(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
    }
}
