/*
 * Auto-click callback for the new-user tip that claims the award through the presenter only for
 * user type 1004.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class NewUserTipAutoClickAction(
    private val fragment: DramaMainFragment
) : (Int) -> Unit {
    override fun invoke(userType: Int) {
        // Any other type does nothing. The cast throws if the presenter is not a
        // DramaMainPresenter.
        if (UserUtil.isUserType1004(userType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            (fragment.presenter as DramaMainPresenter).receiveAward(true)
        }
    }
}
