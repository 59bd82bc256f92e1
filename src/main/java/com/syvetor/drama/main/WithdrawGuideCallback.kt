/*
 * On success, this branches on UserUtil.isUserType1106 for the withdraw-guide test value. Matching
 * users see the CPOnSPage with the tip subtitle. If they are also new, a drama-list request opens
 * the first drama and, 300 ms later, routes to a page built from that drama's dramaId. Other users
 * get the presenter's red-pocket dialog. Failures do nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.MainThread2
import unnamed.PageRouter
import unnamed.StringDecoder
import unnamed.TipStrings

/**
 * withdrawGuideTest is read only to choose the branch in invoke.
 */
class WithdrawGuideCallback(
    private val withdrawGuideTest: Int, // 提现引导测试字段
    private val activity: Activity,
    private val presenter: DramaMainPresenter
)
    : Function2<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, errorCode: Int) {
        if (success) {
            if (UserUtil.isUserType1106(withdrawGuideTest)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val prefixedSubtitle = prefix + TipStrings.getSubtitle()
                CPOnSPage.show(activity, TipStrings.getSubtitle(), null)
                UserUtil.isNewUser {
                    if (it) {
                        val mainService: IMainService = ComponentManager.getInstance().getMainService()
                        mainService.runTask {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DataCenter.instance.requestDramaList {
                                // An empty list opens no drama and schedules no route.
                                if (it.isNotEmpty()) {
                                    val first = it[0]
                                    val dramaId = first.idText
                                    // openDrama takes idText, while the delayed route appends
                                    // dramaId, so both fields of the first entry are used.
                                    DramaPlayActivity.Companion.openDrama(dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", activity)
                                    // The route is posted 300 ms after openDrama, so it runs after
                                    // the play screen has been requested.
                                    MainThread2.postDelayed({
                                        val path = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        PageRouter.openPage(activity, path + first.dramaId, true)
                                    }, 300L)
                                }
                            }
                        }
                    }
                }
            } else {
                presenter.showRedPocketDialog()
            }
        }
    }
}
