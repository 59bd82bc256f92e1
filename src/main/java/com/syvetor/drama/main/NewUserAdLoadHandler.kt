package com.syvetor.drama.main

// Result of the new-user inner screen ad: hide the loading view; when no ad shows, open the red pocket dialog.
class NewUserAdLoadHandler(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.dismissNewUserRedPocketLoadingView2()
        if (!shown) presenter.view?.showNewUserRedPocketDialog(true)
    }
}
