package com.syvetor.drama.main

import unnamed.MainThread2

/**
 * Shows the new-user red pocket dialog and calls back into the presenter 200 ms later.
 */
class RedPocketDialogAction(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(fromCompare = true)
        MainThread2.runDelayed({
            presenter.callShowRedPocketIfReady()
        }, 200L)
    }
}
