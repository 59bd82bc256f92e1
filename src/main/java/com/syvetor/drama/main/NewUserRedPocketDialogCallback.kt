/*
 * Reopens the new-user red-pocket dialog only on success, by posting the call through the main
 * service's runTask. A false result is ignored whatever errorCode holds.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService

class NewUserRedPocketDialogCallback(private val presenter: DramaMainPresenter): Function2<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, errorCode: Int) {
        if (success) {
            val mainService: IMainService = ComponentManager.getInstance().getMainService()
            mainService.runTask {
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
