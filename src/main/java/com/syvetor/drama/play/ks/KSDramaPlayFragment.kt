/*
 * Hosts the KS short-drama feed and connects its page, playback and unlock events to DataCenter,
 * DramaTrackReporter and the host's DramaPlayCallback. lazyFetchData builds the feed from
 * DataCenter's movie info and puts its fragment into fl_container. Most feed callbacks go through
 * refreshDramaItem first, which loads or updates dramaItem before the event's own work runs. On
 * play start the episode may be unlocked, and a delayed task is scheduled to call unlockEpisode
 * again once a share of the episode's duration has been watched; pause and resume shrink and
 * re-post that delay. A locked episode parks the KS RewardCallback until the host reports the
 * reward outcome, and EventBus RefreshEvents pause or resume the feed while the view exists.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaEpisode
import unnamed.DramaItem
import unnamed.DramaPresenterView
import unnamed.DramaTrackReporter
import unnamed.KsDramaPresenter
import unnamed.MainThread2
import unnamed.RefreshEvent
import unnamed.UserCenterData

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<KsDramaPresenter>(), DramaPresenterView {
    /**
     * Elapsed-realtime mark set on page enter and on resume; onVideoPlayPaused subtracts the time
     * since this mark from currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * KS callback waiting for the host's reward result. It is set only when showAdIfNeeded finds
     * the episode unknown or locked, and it is cleared by dramaRewardArrived.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null
    /**
     * Pending task that unlocks the episode once the watch threshold is reached. It nulls itself
     * after a successful unlock and is cancelled on pause, on the next play start and in
     * onDestroyView.
     */
    var viewDramaFinishRunnable: Runnable? = null
    /**
     * Remaining delay before viewDramaFinishRunnable should fire. It starts as ratio times
     * duration and shrinks on each pause, so it can become negative.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * Limits the continue-entrance report in onVideoPlayResume to at most one. Play start also
     * sets it, which suppresses that report for the rest of the fragment's life.
     */
    var callContinueEntrance = false
    private var loadTubeContentPage: GZKsContentPage.PageHolder? = null

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0
    var sessionId: String = "";
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = "";

    //搜索词
    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = "";

    //短剧继续播放入口
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = "";


    /**
     * Drama being played. It stays null until the first detail request in refreshDramaItem
     * returns; after that the same item is reused and only its ksDrama is replaced.
     */
    var dramaItem: DramaItem? = null
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    override fun newBasePresenter(): KsDramaPresenter = KsDramaPresenter()

    override fun layoutResID(): Int = R.layout.gz_drama_play_ks_fragment

    override fun lazyFetchData() {
        // Without movie info no feed is created and nothing is attached to the container.
        val tubeInfo = DataCenter.getInstance().getMovieInfo() ?: return
        loadTubeContentPage = ComponentManager.getInstance().getKsComponent().createKsFeed(tubeInfo, object : GZKsContentPage.PageListener {
            override fun onPageEnter(episode: DramaEpisode?) {
                this@KSDramaPlayFragment.refreshDramaItem(episode) {
                    startPlayTime = SystemClock.elapsedRealtime()
                }
            }

            override fun onPageResume(episode: DramaEpisode?) {

            }

            override fun onPagePause(episode: DramaEpisode?) {

            }

            override fun onPageLeave(episode: DramaEpisode?) {

            }
        }, object : GZKsContentPage.VideoListener {
            override fun onVideoPlayStart(episode: DramaEpisode?) {
                this@KSDramaPlayFragment.refreshDramaItem(episode) {
                    // Event5 is reported only when the item already carries a sourceId.
                    this@KSDramaPlayFragment.dramaItem?.sourceId?.let {
                        DramaTrackReporter.reportEvent5(
                            this@KSDramaPlayFragment.dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                    }
                    DramaNotificationManagement.getInstance().observeVibrateSettings()

                    // Cancels the previous episode's threshold task before a new one is scheduled
                    // further down.
                    if (viewDramaFinishRunnable != null) {
                        MainThread2.removeCallbacks(viewDramaFinishRunnable)
                    }
                    callContinueEntrance = true
                    // Copies the continue-entrance value into sourceUrl on every start, even when
                    // it is empty.
                    dramaItem?.sourceUrl = continueEntrance
                    val item = dramaItem ?: return@refreshDramaItem
                    val ksDrama = item.ksDrama ?: return@refreshDramaItem
                    val episodeInfo = ksDrama.episode ?: return@refreshDramaItem
                    this@KSDramaPlayFragment.dramaPlayCallBack?.onStatusChanged(episodeInfo.episodeNo)
                    // An episode that differs from the recorded sourceId is unlocked through
                    // DataCenter, and success or failure each notifies the host with the episode
                    // number. Example: with sourceId 3, a start on episode 4 unlocks it;
                    // restarting episode 4 does not, because sourceId is updated to 4 right after.
                    if (item.sourceId != episodeInfo.episodeNo) {
                        DataCenter.getInstance().unlockEpisode(
                            dramaItem!!,
                            episodeInfo.dramaId.toString(),
                            episodeInfo.episodeNo, 1, episodeInfo.dramaName, "", 2,
                            {
                                this@KSDramaPlayFragment.dramaPlayCallBack?.onStatusChanged(ksDrama.episode.episodeNo)
                            },
                            {
                                this@KSDramaPlayFragment.dramaPlayCallBack?.onNetworkStateChanged(ksDrama.episode.episodeNo)
                            });
                    }
                    item.sourceId = episodeInfo.episodeNo
                    DramaTrackReporter.reportEvent3(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    // The threshold is ratio × duration truncated to Long: a ratio of 0.8 and a
                    // duration of 60000 give 48000, which becomes the postDelayed delay. Any task
                    // still pending is removed before the new one is posted.
                    DataCenter.getInstance().getViewFinishEpisodeRatio { ratio ->
                        currentViewFinishEpisode = (ratio * ksDrama.duration).toLong()
                        val detr = currentViewFinishEpisode!! / 1000
                        if (viewDramaFinishRunnable != null) {
                            MainThread2.removeCallbacks(viewDramaFinishRunnable)
                        }
                        currentViewFinishEpisode?.let {
                            viewDramaFinishRunnable = Runnable {
                                DataCenter.getInstance().unlockEpisode(
                                    dramaItem!!,
                                    ksDrama.episode.dramaId.toString(),
                                    ksDrama.episode.episodeNo, 2, ksDrama.episode.dramaName, "", 2,
                                    {
                                        viewDramaFinishRunnable = null
                                    }, {

                                    })
                            }
                            MainThread2.postDelayed(viewDramaFinishRunnable, it)
                        }
                    }
                }
            }

            override fun onVideoPlayCompleted(episode: DramaEpisode?) {
                val dramaItem = this@KSDramaPlayFragment.dramaItem
                // Only a completion of the episode recorded in sourceId hands the item back to the
                // host.
                if (dramaItem != null && dramaItem.sourceId == episode?.episode?.episodeNo) {
                    this@KSDramaPlayFragment.dramaPlayCallBack?.onDramaItemSelected(dramaItem)
                }
            }

            override fun onVideoPlayPaused(episode: DramaEpisode?) {
                // Cancels the threshold task and deducts the time played since startPlayTime. For
                // example, 48000 remaining with 10000 played leaves 38000.
                if (viewDramaFinishRunnable != null) {
                    MainThread2.removeCallbacks(viewDramaFinishRunnable)
                }
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                }

            }

            override fun onVideoPlayResume(episode: DramaEpisode?) {
                startPlayTime = SystemClock.elapsedRealtime()
                // A threshold already passed (a negative remainder) runs the unlock at once and
                // returns, which skips the continue-entrance report. Otherwise the task is
                // re-posted with the stored remainder. The remainder is not reduced here, so the
                // next pause subtracts from the value left by the last pause.
                if (viewDramaFinishRunnable != null) {
                    currentViewFinishEpisode?.let {
                        if (it < 0) {
                            viewDramaFinishRunnable?.run()
                            return
                        }
                        MainThread2.postDelayed(viewDramaFinishRunnable, it)
                    }
                }
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTrackReporter.reportEvent54(dramaItem, moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }
            }

            override fun onVideoPlayError(episode: DramaEpisode?, what: Int, extra: Int) {

            }

        }, object : GZKsContentPage.InteractListener {
            override fun isEpisodeLocked(episode: DramaEpisode?): Boolean {
                // An absent episode or missing episode info counts as locked.
                return episode?.episode?.locked ?: true
            }

            override fun showAdIfNeeded(
                activity: Activity?,
                episode: DramaEpisode?,
                callback: GZKsContentPage.InteractListener.RewardCallback?
            ) {
                episode ?: return
                this@KSDramaPlayFragment.refreshDramaItem(episode) {
                    // An unknown or locked episode parks the callback and asks the host to unlock;
                    // the host answers through dramaRewardArrived or dramaRewardArrivedFail. An
                    // already unlocked episode is rewarded immediately.
                    val target = this@KSDramaPlayFragment.dramaItem?.getEpisode(episode.episode.episodeNo)
                    if (target == null || target.locked) {
                        this@KSDramaPlayFragment.rewardCallback = callback
                        this@KSDramaPlayFragment.dramaPlayCallBack?.onUnlockDramaRequested(
                            DramaItem.Episode.create(episode.episode.episodeNo, episode.episode.locked)
                        )
                    } else {
                        callback?.onRewardArrived()
                    }
                }
            }

        })
        loadTubeContentPage?.let {
            // commitAllowingStateLoss lets the swap proceed even after the host's state has been
            // saved, at the cost of losing the transaction if that state is later restored.
            childFragmentManager.beginTransaction().replace(R.id.fl_container, it.fragment).commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pairs with the unregister in onDestroyView, so RefreshEvents arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Cancels a pending threshold unlock so it cannot run after the view is gone, then resets
        // the KS loader.
        viewDramaFinishRunnable?.let {
            MainThread2.removeCallbacks(it)
        }
        ComponentManager.getInstance().getKsComponent().resetKsLoader()
    }

    /**
     * With no dramaItem yet, it requests the detail asynchronously and runs successCallback when
     * the request returns; if episode is also null, neither happens. Otherwise it swaps in the new
     * ksDrama, which may be null, and runs successCallback synchronously. In both paths
     * onEpisodeChanged reaches the host before successCallback runs.
     */
    private fun refreshDramaItem(episode: DramaEpisode?, successCallback: () -> Unit) {
        if (dramaItem == null) {
            episode?.let {
                DataCenter.getInstance().requestDramaDetail(
                    episode
                ) { item ->
                    dramaItem = item
                    dramaPlayCallBack?.onEpisodeChanged(dramaItem!!)
                    successCallback.invoke()
                }
            }
        } else {
            dramaItem?.ksDrama = episode
            dramaPlayCallBack?.onEpisodeChanged(dramaItem!!)
            successCallback.invoke()
        }
    }

    /**
     * Consumes rewardCallback once. It reports event6 with the user profile when userData is given
     * and with dramaItem otherwise, records the current episode as sourceId, and unlocks it. The
     * success lambda captures the callback, so clearing the field afterwards does not stop
     * onRewardArrived. With no stored callback, nothing is reported or unlocked.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userData: UserCenterData?) {
        if (isDetached) return
        rewardCallback?.let { callback ->
            if (userData != null) {
                DramaTrackReporter.reportEvent6(
                    userData.profile,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    userData
                )
            } else {
                DramaTrackReporter.reportEvent6(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            dramaItem?.ksDrama?.let { dramaDetail ->
                dramaDetail.episode?.let { ksEpisode ->
                    dramaItem?.sourceId = ksEpisode.episodeNo
                    DataCenter.getInstance().unlockEpisode(
                        dramaItem!!,
                        ksEpisode.dramaId.toString(),
                        ksEpisode.episodeNo, 1, ksEpisode.dramaName, "", 2,
                        {
                            callback.onRewardArrived()
                        },
                        {
                            this@KSDramaPlayFragment.dramaPlayCallBack?.onNetworkStateChanged(dramaDetail.episode.episodeNo)
                        });
                }
            }
        }
        rewardCallback = null
    }

    /**
     * Reports failure to the pending KS callback without clearing it, so a later
     * dramaRewardArrived can still use it.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        rewardCallback?.onRewardFail(2)
    }

    //在这里接收通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: RefreshEvent) {
        // Status 0 pauses the feed and any other status resumes it; the work is posted through
        // MainThread2 instead of running inside the subscriber.
        MainThread2.post(Runnable {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        })
    }

    /**
     * Calls clearKsLoader on the KS component and reports event53.
     */
    private fun pauseVideo() {
        //暂停视频播放
        ComponentManager.getInstance().getKsComponent().clearKsLoader()
        DramaTrackReporter.reportEvent53(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * Calls stopKsLoader on the KS component and reports event54, the same event sent for the
     * continue entrance.
     */
    private fun resumeVideo() {
        //恢复视频播放
        ComponentManager.getInstance().getKsComponent().stopKsLoader()
        DramaTrackReporter.reportEvent54(dramaItem, moduleName, moduleOrder, searchKeywords)
    }
}
