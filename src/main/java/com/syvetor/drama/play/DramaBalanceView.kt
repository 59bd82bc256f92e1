/*
 * A FrameLayout that forwards every BalanceViewCallback call to innerView, which is chosen when
 * OperateModeUtil reports a mode. Mode 5 adds a DramaBalanceView1 child as innerView; any other
 * mode hands this view to DramaBalanceViewRefresher through DataCenter. Until innerView is set,
 * these calls do nothing, except show, which still makes this view visible. While attached, the
 * view listens on EventBus and refreshes on the main thread for each BalanceRefreshEvent.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceRefreshEvent
import unnamed.BalanceViewCallback
import unnamed.UserCenterData

/**
 * 动页余额视图
 */
class DramaBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    BalanceViewCallback {

    /**
     * It is internal, so other code in the module can assign it besides the mode-5 branch.
     */
    internal var innerView : BalanceViewCallback? = null

    override fun hide() {
        innerView?.hide()
    }

    override fun setActive(active: Boolean) {
        innerView?.setActive(active)
    }

    override fun show(
        parent: ViewGroup?,
        pocketPos: IntArray?,
        textPos: IntArray?,
        balanceData: UserCenterData
    ) {
        visibility = View.VISIBLE
        innerView?.show(parent, pocketPos, textPos, balanceData)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lasts only while attached and is balanced by the unregister on detach.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        // With no inner view, the back press is reported as not handled.
        return innerView?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }


    override fun refresh() {
        innerView?.refresh()
    }

    override fun showGuide() {
        innerView?.showGuide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceRefreshEvent) {
        refresh()
    }

    init {
        OperateModeUtil.getInstance().registerListener {
            // Each time the listener reports 5, another DramaBalanceView1 is added and replaces
            // innerView.
            if(it == 5){
                val view = DramaBalanceView1(context)
                innerView = view
                addView(view)
            } else {
                DataCenter.getInstance().loadData(DramaBalanceViewRefresher(this, context))
            }
        }
    }
}
