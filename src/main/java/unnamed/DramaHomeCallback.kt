/*
 * Extends DramaHomeView with callbacks for balance, history list, bound user icon, level and mode;
 * the icon and mode may be null.
 */
package unnamed

interface DramaHomeCallback : DramaHomeView {
    fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo)
    fun dramaListHistoryCallback(dramaList: List<DramaItem>)
    fun userBindInfoCallback(userIconUrl: String?)
    fun userLevelCallback(userLevel: Int)
    fun userModeCallback(userMode: String?)
}
