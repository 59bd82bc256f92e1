/*
 * Turns player and UI callbacks into changes on the owning DramaPlayActivity. It toggles the
 * lock-episode image, keeps the activity's onVideoStatus flag, posts RefreshEvent messages on
 * EventBus, and hands ticket, drama-over and view-finish checks to DataCenter through action
 * objects. onVideoStatus is written here (0 on balance change; 1 on page scroll, status change and
 * progress change) and read in onRewardClaimed, so the order of those callbacks decides what a
 * claimed reward does. The companion object builds and shows the drama-over dialog.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.RefreshEvent
import unnamed.StringDecoder

class DramaPlayCallBackImpl(activity: DramaPlayActivity) : DramaPlayActivity.DramaPlayCallback {
    
    private val activity: DramaPlayActivity = activity
    
    override fun onRewardClaimed() {
        val onVideoStatus = activity.onVideoStatus
        // Only 0 and 1 are handled; any other value does nothing. Status 0 posts RefreshEvent(1).
        // Status 1 posts RefreshEvent(0) and asks the presenter to show its on-pause content.
        when (onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(RefreshEvent(1))
            }
            1 -> {
                EventBus.getDefault().post(RefreshEvent(0))
                // The cast assumes the activity's presenter is a DramaPlayPresenter; any other
                // type throws ClassCastException.
                val presenter = activity.presenter
                (presenter as DramaPlayPresenter).showAOnPause(activity)
            }
        }
    }
    
    override fun checkUseMovieTicket(episode: DramaItem.Episode) {
        // The same member-status check that showAdIfNeeded runs, so both entry points lead to the
        // same ticket action.
        DataCenter.getInstance().checkMemberStatus(CheckUseMovieTicketAction(activity, episode))
    }
    
    override fun onDramaOver(dramaItem: DramaItem) {
        DataCenter.getInstance().getUserMode(DramaOverAction(dramaItem, activity))
    }
    
    override fun viewDrama1CallFinish(statusCode: Int) {
        // statusCode is passed to the callback in its episodeIndex slot.
        DataCenter.getInstance().requestViewDrama1Finish(ViewDrama1CallFinishCallback(activity, statusCode))
    }
    
    override fun onEpisodeChanged(dramaItem: DramaItem) {
        // This compares references, not contents, and must run before the assignment below.
        // Passing the same instance again does not request the award. A new but equal DramaItem
        // does request it.
        val arrived = activity.dramaItem !== dramaItem
        activity.dramaItem = dramaItem
        if (arrived) (activity.presenter as DramaPlayPresenter).requestReceiveAward1(activity)
    }
    
    override fun onVideoReady() {
        activity.resumeScanRedPacked()
    }
    
    override fun onBalanceChanged(balance: Int) {
        // Shows the lock image and resets onVideoStatus to 0. The other progress callbacks hide
        // the image and set the flag to 1.
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    
    override fun onPlayCompleted() {
        activity.pauseScanRedPacked()
    }
    
    override fun showAdIfNeeded(episode: DramaItem.Episode) {
        DataCenter.getInstance().checkMemberStatus(CheckUseMovieTicketAction(activity, episode))
    }
    
    override fun onVolumeChanged(volume: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    
    override fun onPageScrolled(position: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }
    
    override fun onPlayPaused() {
        activity.resumeScanRedPacked()
    }
    
    override fun onStatusChanged(status: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        EventBus.getDefault().post(RefreshEvent(1))
        // Tracking happens only for a user whose cached statistics show zero episodes viewed. A
        // missing cache, or missing statistics, skips it silently.
        val dramaIndexByCache = DataCenter.getInstance().dramaIndexByCache
        val userStatisticalData = dramaIndexByCache?.userStatisticalData
        if (dramaIndexByCache != null && userStatisticalData != null && userStatisticalData.totalViewEpisode == 0) {
            DramaEventTracker.trackDramaItemState(activity.dramaItem)
        }
    }
    
    override fun onProgressChanged(progress: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }
    
    override fun closeOnClick() {
        activity.onBackPressed()
    }
    
    companion object {
        
        /**
         * Public entry point to the private dialog setup below.
         */
        fun showDramaOverDialogFor(activity: DramaPlayActivity) {
            showDramaOverDialog(activity)
        }
        
        private fun showDramaOverDialog(activity: DramaPlayActivity) {
            // RefreshEvent(0) is posted before the dialog opens. Closing the dialog posts
            // RefreshEvent(1), so the two events bracket the dialog's lifetime.
            EventBus.getDefault().post(RefreshEvent(0))
            // Both runnables are set again on every call before show(), replacing any handlers
            // left on the shared dialog instance by an earlier call.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                onOverDialogClosed()
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                openRechargeAndFinish(activity)
            }
            activity.dramaOverDramaDialog.show()
        }
        
        private fun openRechargeAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .navigation()
            // The play activity finishes right after the routed screen is requested, so returning
            // from that screen does not land back here.
            activity.finish()
        }
        
        private fun onOverDialogClosed() {
            EventBus.getDefault().post(RefreshEvent(1))
        }
    }
}
