package unnamed

interface UserInfoView : BaseView {
    fun userBindInfoCallback(userIconUrl: String?)
    fun userLevelCallback(userLevel: Int)
    fun userModeCallback(userMode: String?)
    fun dramaListHistoryCallback(dramaList: List<DramaItem>)
    fun balanceInfoCallback(balance: UserProfile.BalanceInfo)
}
