package unnamed

// The main screen as its presenter drives it: tabs, float window, new-user tip and red pocket views.
interface FloatWindowHost {
    fun goToInnerBuyPage(isNewUser: Boolean)
    fun showFloatWindow()
    fun showNewUserTip(show: Boolean)
    fun showNewUserUnLockSuccessTip()
    fun receiveAward(startUnlockTimer: Boolean, awardBean: ReceiveAwardBean?)
    fun showNewUserRedPocketLoadingView()
    fun showNewUserRedPocketLoadingView2()
    fun dismissNewUserRedPocketLoadingView()
    fun dismissNewUserRedPocketLoadingView2()
    fun showNewUserRedPocketDialog(fromCompare: Boolean)
    fun pauseNewUserRedPocketDialogOpenTimber()
    fun resumeNewUserRedPocketDialogOpenTimber()
    fun startNewUserRedPocketDialogOpenTimber()
    fun newUserRedPocketDialogIsDismiss(): Boolean
    fun showTabPage(tabs: MutableList<FragmentConfig>)
}
