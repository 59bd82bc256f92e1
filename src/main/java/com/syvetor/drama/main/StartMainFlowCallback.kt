/*
 * When pass is true, posts through the main service a request that the view show the new-user
 * red-pocket dialog; false does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class StartMainFlowCallback(
    private val presenter: DramaMainPresenter
) : (Boolean, Int) -> Unit {
    override fun invoke(pass: Boolean, status: Int) {
        if (pass) {
            ComponentManager.getInstance().getMainService().post {
                //判断会不会显示新人红包页面
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
