/*
 * Home view contract that receives only the user's balance info.
 */
package unnamed

interface DramaKSHomeView {
    fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo)
}
