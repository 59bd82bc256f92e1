/*
 * Chooses how adLoader presents the unlock ad once loading reports a type code. The user level is
 * read from DataCenter at call time, and the activity comes from the presenter's view, which may
 * be null.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdLoader4
import unnamed.StringDecoder

/**
 * 解锁广告加载完成回调：按类型与用户等级选择展示方式。
 */
internal class WatchUnlockOnAdLoadedCallback(
    private val adLoader: AdLoader4,
    private val playPresenter: DramaPlayPresenter,
) : Function1<Int, Unit> {
    override fun invoke(v: Int) {
        // Type 5: a level of user type 2001 gets showAdWithTip, and any other level gets
        // showTipDialog.
        if (5 == v) {
            if (UserUtil.isUserType2001(DataCenter.getInstance().readLevel())) {
                adLoader.showAdWithTip(playPresenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                adLoader.showTipDialog(playPresenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (4 == v) {
            // Type 4: both the excluded and non-excluded arms call showAdWithTip.
            if (playPresenter.isUserExcluded(DataCenter.getInstance().readLevel())) {
                adLoader.showAdWithTip(playPresenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                adLoader.showAdWithTip(playPresenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            // Every code other than 4 and 5 goes to showAdWithTip.
            adLoader.showAdWithTip(playPresenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
