/*
 * Callback that appends one home tab entry to the list it was given, choosing the fragment class
 * by the channel id it receives. Both branches set the same tag, colour and icon fields, so only
 * the fragment class differs. RequestTabLoader hands it its own items list, so the entry lands
 * directly in that list.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentConfig
import unnamed.StringDecoder

class RequestTabHomeSelector(
    private val thisApply: MutableList<FragmentConfig>
) : (Int) -> Unit {
    override fun invoke(channelId: Int) {
        // Only id 2 selects DramaHomeFragmentB; any other id, including 0 or a negative one, falls
        // to DramaHomeFragment.
        if (channelId == 2) {
            thisApply.add(FragmentConfig(DramaHomeFragmentB()).apply {
                tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                cancelable = true
                resultCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                exitAnim = R.drawable.drama_main_tab_icon_home_selected
                requestCode = R.drawable.drama_main_tab_icon_home_unselected
            })
        } else {
            thisApply.add(FragmentConfig(DramaHomeFragment()).apply {
                tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                cancelable = true
                resultCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                exitAnim = R.drawable.drama_main_tab_icon_home_selected
                requestCode = R.drawable.drama_main_tab_icon_home_unselected
            })
        }
    }
}
