/*
 * Wires up and shows the new-user red pocket success dialog held by DramaMainFragment for one
 * episode item. Close and confirm listeners are set first. Once the main service is ready, the
 * dialog is shown, a pop-show event is tracked for users in the withdraw guide test group, and
 * NewUserRedPocketShownEvent is posted 300 ms later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.MainThread
import unnamed.NewUserRedPocketShownEvent
import unnamed.StringDecoder

/**
 * 强网下新人红包领取成功弹窗的回调
 */
class StrongNetEarnDialogCallback(private val fragment: DramaMainFragment, private val isCanWithdraw: Boolean) :
    Function2<DramaItem, String, Unit> {
    override fun invoke(endItem: DramaItem, id: String) {
        // Listeners are attached before the dialog is shown further down, so they are in place by
        // the time the user can close or confirm it.
        fragment.newUserRedPocketSuccessDialog.setOnCloseListener {
            //记录打开分红页面的剧集信息
            DramaHistoryManager.setHistoryPlayEarnInfo(endItem, "20")
        }
        fragment.newUserRedPocketSuccessDialog.setOnConfirmListener {//点击按钮时
            // Only the tip-panel withdraw id repeats the show sequence inside the confirm handler.
            if (id == DramaRouterPath.CASH_TYPE_WITH_DRAW_FROM_TIPPANEL) {
                ComponentManager.getInstance().getMainService().runWhenReady {
                    UserUtil.isWithdrawGuideTestGroup {
                        if (it) {
                            DramaEventTracker.trackPopShow(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                endItem
                            )
                        }
                    }
                    fragment.newUserRedPocketSuccessDialog.show()
                    MainThread.runDelayed({ EventBus.getDefault().post(NewUserRedPocketShownEvent()) }, 300L)
                }
            } else {
                ComponentManager.getInstance().getMainService()?.let {
                    it.runWhenReady {
                    }
                }
            }
        }
        val service: IMainService = ComponentManager.getInstance().getMainService()
        service.runWhenReady {
            // show() sits outside this callback, so displaying the dialog does not depend on the
            // test-group result; only the pop-show tracking does.
            UserUtil.isWithdrawGuideTestGroup {
                if (it) {
                    DramaEventTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), endItem)
                }
            }
            fragment.newUserRedPocketSuccessDialog.show()
            // 延迟通知弹窗已展示
            MainThread.runDelayed({ EventBus.getDefault().post(NewUserRedPocketShownEvent()) }, 300L)
        }
    }

}
