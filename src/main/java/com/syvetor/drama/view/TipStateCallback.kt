/*
 * Sets the tip view's icon, time unit text and title from a user type value.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class TipStateCallback(private val tipView: NewUserTipView) : Function1<Int, Unit> {

    override fun invoke(t: Int) {
        // Types 1101, 1102, 1103, 1104 and 1106 switch to drama_video_icon2 and a different time
        // unit text. All other types keep the view's current icon and unit.
        if (UserUtil.isUserType1101(t) || UserUtil.isUserType1102(t) ||
            UserUtil.isUserType1103(t) || UserUtil.isUserType1106(t)  ||
            UserUtil.isUserType1104(t)
        ) {
            tipView.videoIcon?.setImageResource(R.drawable.drama_video_icon2)
            tipView.timeUnitText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Type 1004 shares the title of the types above, while every other type gets the
        // alternative title.
        if (UserUtil.isUserType1004(t) || UserUtil.isUserType1101(t) || UserUtil.isUserType1102(t) ||
            UserUtil.isUserType1103(t) || UserUtil.isUserType1106(t)  ||
            UserUtil.isUserType1104(t)
        ) {
            tipView.titleTv?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            tipView.titleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

}
