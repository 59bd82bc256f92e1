/*
 * Maps the user mode it is invoked with to a path string for DramaRouterPath.fuLiPage: modes
 * matching any of five UserUtil type checks get the reward path plus a suffix, and every other
 * mode gets the withdraw info path.
 */
package com.syvetor.drama.constant

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class FuLiPageCallback(private val callback: (String) -> Unit) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        if (UserUtil.isUserType1102(mode) || UserUtil.isUserType1103(mode)
            || UserUtil.isUserType1107(mode) || UserUtil.isUserType1106(mode)
            || UserUtil.isUserType1104(mode)
        ) {
            callback(
                DramaRouterPath.getRewardPath() + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        } else {
            callback(DramaRouterPath.getWithdrawInfoPath())
        }
    }
}
