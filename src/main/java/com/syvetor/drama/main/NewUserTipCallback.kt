/*
 * Passes the new-user flag to the main view's tip, if a view exists.
 */
package com.syvetor.drama.main

class NewUserTipCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        presenter.view?.showNewUserTip(isNewUser)
    }
}
