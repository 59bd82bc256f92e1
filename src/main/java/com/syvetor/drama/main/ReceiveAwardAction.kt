/*
 * Decides what the main fragment shows after an award claim. The choice depends on the user type
 * and on whether the claim succeeded. The bean, possibly null, is passed through unchanged.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

class ReceiveAwardAction(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: ReceiveAwardBean?
) : (Int) -> Unit {
    override fun invoke(userType: Int) {
        // Groups are tested in order, and the first match wins.
        when {
            // For these six types, success shows the double-it red envelope dialog and failure
            // shows the new-user tip again.
            UserUtil.isUserType1001(userType) || UserUtil.isUserType1002(userType) || 
            UserUtil.isUserType1107(userType) || UserUtil.isUserType1105(userType) ||
            UserUtil.isUserType1003(userType) || UserUtil.isUserType1005(userType) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            
            // Types 5, 6 and 8 get the strong-net-earn dialog with true on success.
            UserUtil.isUserType5(userType) || 
            UserUtil.isUserType6(userType) || UserUtil.isUserType8(userType) -> {
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            
            // Types 1101 to 1104 get the weak-net-earn success view on success. As in every listed
            // group, failure shows the tip again.
            UserUtil.isUserType1101(userType) || UserUtil.isUserType1102(userType) || 
            UserUtil.isUserType1103(userType) || UserUtil.isUserType1104(userType) -> {
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            
            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                
                // Any unlisted type ignores the success flag. It updates the floating window for
                // the page change and then always shows the strong-net-earn dialog with false.
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }
}
