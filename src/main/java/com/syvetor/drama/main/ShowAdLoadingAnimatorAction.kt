/*
 * Ignores its flag. It has the presenter show the red pocket dialog, then dismisses the ad-loading
 * animation.
 */
package com.syvetor.drama.main

class ShowAdLoadingAnimatorAction(
    private val fragment: DramaMainFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        (fragment.presenter as DramaMainPresenter).showRedPocketDialog(true)
        
        fragment.dismissAdLoadingAnimatorView()
    }
}
