/*
 * Balance view contract in which only refresh and onBackPressed must be implemented; every other
 * member has a default. hide calls onHide, and the five show names all funnel into
 * playMovieTicketAnimation, so overriding that one method covers every animation call.
 */
package unnamed

import android.view.ViewGroup

interface BalanceViewCallback {
    fun refresh()
    fun onBackPressed(): Boolean
    fun onVisibilityChanged(visible: Boolean) {}
    fun onHide() {}
    fun hide() = onHide()
    fun setActive(active: Boolean) {}
    fun showGuide() {}
    fun playMovieTicketAnimation(flAni: ViewGroup?, moveTickectLocation: IntArray?, redPocketLocation: IntArray?, bean: UserCenterData) {}
    /**
     * The four alias names call show, so overriding show catches them, though direct calls to
     * playMovieTicketAnimation still bypass it.
     */
    fun show(parent: ViewGroup?, pocketPos: IntArray?, textPos: IntArray?, balanceData: UserCenterData) = playMovieTicketAnimation(parent, pocketPos, textPos, balanceData)
    fun showBalance(parent: ViewGroup?, pocketPos: IntArray?, textPos: IntArray?, balanceData: UserCenterData) = show(parent, pocketPos, textPos, balanceData)
    fun showBalanceAnim(parent: ViewGroup?, pocketPos: IntArray?, textPos: IntArray?, balanceData: UserCenterData) = show(parent, pocketPos, textPos, balanceData)
    fun showBalanceAnimation(parent: ViewGroup?, pocketPos: IntArray?, textPos: IntArray?, balanceData: UserCenterData) = show(parent, pocketPos, textPos, balanceData)
    fun playMoveAnimation(parent: ViewGroup?, pocketPos: IntArray?, textPos: IntArray?, balanceData: UserCenterData) = show(parent, pocketPos, textPos, balanceData)
}
