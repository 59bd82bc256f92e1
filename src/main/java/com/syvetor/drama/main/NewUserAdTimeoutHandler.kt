/*
 * On a new-user ad timeout, this reopens the red-pocket dialog and then, 200 ms later, asks the
 * presenter to show the red pocket if ready.
 */
package com.syvetor.drama.main

import unnamed.MainThread2

class NewUserAdTimeoutHandler(private val presenter: DramaMainPresenter): Function0<Unit> {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        MainThread2.postDelayed({
            presenter.callShowRedPocketIfReady()
        }, 200L)
    }
}
