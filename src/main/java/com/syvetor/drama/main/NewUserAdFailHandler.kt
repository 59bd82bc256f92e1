package com.syvetor.drama.main

// The new-user inner screen ad was closed: show the red pocket dialog.
class NewUserAdFailHandler(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
    }
}
