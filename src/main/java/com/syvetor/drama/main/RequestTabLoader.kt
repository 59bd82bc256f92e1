/*
 * Builds the main screen's tab list and hands it to the presenter's view. The home tab comes first
 * and is chosen by sourceType, then by tabType. An optional routed video tab follows when the app
 * channel matches. DramaFuliFragment and DramaMineFragment entries always close the list. In each
 * FragmentConfig, resultCode and enterAnim hold parsed colours, while exitAnim and requestCode
 * hold the selected and unselected icon drawables.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.ChannelManager
import unnamed.AppUtils2
import unnamed.FragmentConfig
import unnamed.StringDecoder

class RequestTabLoader(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int
) : (Int) -> Unit {
    override fun invoke(tabType: Int) {
        // With no view attached nothing is built, and the list is discarded rather than queued.
        presenter.view?.let { view ->
            val items = mutableListOf<FragmentConfig>()
            // sourceType 2 takes precedence: tabType is then ignored and the home tab is always
            // DramaKSHomeFragment.
            if (2 == sourceType) {
                //快手
                items.add(FragmentConfig(DramaKSHomeFragment()).apply {
                    tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    cancelable = true
                    // Color.parseColor throws IllegalArgumentException if the decoded text is not
                    // a valid colour string, so every colour value here must parse.
                    resultCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    exitAnim = R.drawable.drama_main_tab_icon_home_selected
                    requestCode = R.drawable.drama_main_tab_icon_home_unselected
                })
            } else {
                // Example: with sourceType 1, tabType 5 gives DramaHomeFragmentB, tabType 4 defers
                // to DataCenter, and any other value, such as 0, gives DramaHomeFragment.
                when (tabType) {
                    5 -> {
                        items.add(FragmentConfig(DramaHomeFragmentB()).apply {
                            tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            cancelable = true
                            resultCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            exitAnim = R.drawable.drama_main_tab_icon_home_selected
                            requestCode = R.drawable.drama_main_tab_icon_home_unselected
                        })
                    }
                    // RequestTabHomeSelector appends to this same items list, not a copy, and
                    // picks DramaHomeFragmentB when the delivered id is 2.
                    4 -> {
                        // the home tab is added once DataCenter delivers its type
                        DataCenter.getInstance().requestHomeTabType(RequestTabHomeSelector(items))
                    }
                    else -> {
                        items.add(FragmentConfig(DramaHomeFragment()).apply {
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

            // The video tab is added only when the decoded constant equals the application's
            // channel.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelManager.getChannel(AppUtils2.getApplication())) {
                (ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).navigation() as LayoutBaseFragment).let {
                    // The route must yield a LayoutBaseFragment, because the hard cast fails with
                    // an exception otherwise. Unlike the home entries, this entry and the
                    // following ones leave cancelable unset.
                    items.add(FragmentConfig(it).apply {
                        tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        exitAnim = R.drawable.drama_main_tab_icon_video_selected
                        requestCode = R.drawable.drama_main_tab_icon_video_unselected
                    })
                }
            }
            // These two entries are appended unconditionally, so the list always ends with
            // DramaFuliFragment then DramaMineFragment. For example, sourceType 2 on a
            // non-matching channel gives [KS home, Fuli, Mine].
            items.add(FragmentConfig(DramaFuliFragment()).apply {
                tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                resultCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                exitAnim = R.drawable.drama_main_tab_icon_tixian_selected
                requestCode = R.drawable.drama_main_tab_icon_tixian_unselected
            })
            items.add(FragmentConfig(DramaMineFragment()).apply {
                tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                resultCode = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                enterAnim = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                exitAnim = R.drawable.drama_main_tab_icon_mine_selected
                requestCode = R.drawable.drama_main_tab_icon_mine_unselected
            })
            // The list's order, home first and Mine last, is the order passed to showTabPage.
            view.showTabPage(items)
        }
    }
}
