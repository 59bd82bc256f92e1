/*
 * On unlock failure, it ignores the message and notifies the callback with the episode index.
 */
package com.syvetor.drama.play.csj

class UnlockErrorAction(private val fragment: CSJDramaPlayFragment, private val current: Int) : (String) -> Unit {
    override operator fun invoke(message: String) {
        fragment.dramaPlayCallBack?.onNetworkStateChanged(current)
    }
}
