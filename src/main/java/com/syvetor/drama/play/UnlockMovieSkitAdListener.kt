/*
 * Turns the lifecycle of a rewarded ad, watched to unlock a drama episode, into presenter calls.
 * When the ad loads, it reports true through callback and hands a WatchUnlockOnAdLoadedCallback to
 * OperateModeUtil. When it fails, it reports false and tells the presenter's view that the ticket
 * for this episode was not added. Closing the ad grants the movie ticket, either locally or
 * through the center depending on adTag. Showing the ad preloads another one and may briefly show
 * a toast chosen by operate mode and user level.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener3
import unnamed.AdLoader4
import unnamed.DialogHelper
import unnamed.DramaItem
import unnamed.ThreadUtils2
import unnamed.lil11lll

/**
 * The drama, position and episode index passed in are the ones credited when the ad closes, and
 * callback is also handed on to the center grant.
 */
class UnlockMovieSkitAdListener(
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val position: Int,
    private val episode: DramaItem.Episode,
    private val adLoader: AdLoader4,
    private val adTag: String,
    private val drama: DramaItem
) : AdListener3() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback.invoke(true)
        val onAdLoadedListener = WatchUnlockOnAdLoadedCallback(adLoader, presenter)
        OperateModeUtil.getInstance().getOperateMode(onAdLoadedListener)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // An empty adTag grants the ticket through addMovieTicket without any ad data; otherwise
        // the ad id as a string, the reward video source type and callback go to
        // addMovieTicketByCenter.
        if (TextUtils.isEmpty(adTag)) {
            presenter.addMovieTicket(drama, position, episode.index)
        } else {
            presenter.addMovieTicketByCenter(
                drama,
                position,
                episode.index,
                adTag,
                adLoader.adData.id.toString(),
                AInfoAdSourceType.REWARD_VIDEO.type,
                callback
            )
        }
    }

    override fun onAdFailed(errorMsg: String?) {
        super.onAdFailed(errorMsg)
        // If the presenter has no view, only the false result is reported.
        callback.invoke(false)
        presenter.view?.addMovieTicketError(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), position, episode)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // 预加载
        presenter.preloadLastLoadedAd()
        // each branch checks whether the user's level applies to the reported ad type and, if so, shows a toast
        OperateModeUtil.getInstance().getOperateMode { adType ->
            if (adType == 5) {
                val uType = DataCenter.getInstance().getLevel()
                if (UserUtil.isUserType2001(uType)) {
                    presenter.view?.let { view ->
                        val cancelToastCallback = presenter.cancelToastCallback
                        // Any earlier toast is cancelled first, then this one is shown and a
                        // cancel is scheduled 3000 ms later, so it stays up for about three
                        // seconds at most unless something cancels it sooner.
                        ThreadUtils2.runOnMainThread {cancelToastCallback() }
                        DialogHelper.showToast(view.getActivity(), lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                        val cancelToastCallback2 = presenter.cancelToastCallback
                        ThreadUtils2.runOnMainThreadDelayed({cancelToastCallback2() }, 3000)
                    }
                }
            }else if (adType == 4) {
                val uType = DataCenter.getInstance().getLevel()
                // For mode 4 the presenter's own exclusion rule decides; ad types other than 5, 4
                // and 1 show nothing.
                if (presenter.isUserExcluded(uType)) {
                    presenter.view?.let { view ->
                        val cancelToastCallback = presenter.cancelToastCallback
                        ThreadUtils2.runOnMainThread {cancelToastCallback() }
                        DialogHelper.showToast(view.getActivity(), lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                        val cancelToastCallback2 = presenter.cancelToastCallback
                        ThreadUtils2.runOnMainThreadDelayed({cancelToastCallback2() }, 3000)
                    }
                }
            }else if(adType == 1){
                val uType = DataCenter.getInstance().getLevel()
                // Mode 1 shows the toast if any one of these five level checks matches.
                if (UserUtil.isUserType1102(uType) || UserUtil.isUserType1103(uType) || UserUtil.isUserType1107(uType) || UserUtil.isUserType1106(uType) || UserUtil.isUserType1104(uType)) {
                    presenter.view?.let { view ->
                        val cancelToastCallback = presenter.cancelToastCallback
                        ThreadUtils2.runOnMainThread {cancelToastCallback() }
                        DialogHelper.showToast(view.getActivity(), lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                        val cancelToastCallback2 = presenter.cancelToastCallback
                        ThreadUtils2.runOnMainThreadDelayed({cancelToastCallback2() }, 3000)
                    }
                }
            }
        }
    }
}
