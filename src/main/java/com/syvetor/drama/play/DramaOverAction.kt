/*
 * Shows the drama-over dialog for the play activity, whatever user mode it receives.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class DramaOverAction(private val dramaItem: DramaItem, private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(userMode: String?) = DramaPlayCallBackImpl.showDramaOverDialogFor(activity)
}
