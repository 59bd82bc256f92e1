/*
 * Runs the same steps as WeakNetEarnSuccessAction1 for the weak-network new-user red pocket
 * success view. It tracks a pop click, sets needShowNewUserTip, and opens withdrawal with its
 * guide. Then it stops the view's timer and animation, and the fragment dismisses the view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class WeakNetEarnSuccessAction2(private val fragment: DramaMainFragment, private val view: NewUserRedPocketSuccessView) : Function0<Unit> {
    override fun invoke() {
        DramaEventTracker.trackPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        fragment.needShowNewUserTip = true
        DramaRouterPath.jumpToWithDrawWithGuide(fragment.getActivity(), true)
        view.stopTimerAndAnimation()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
