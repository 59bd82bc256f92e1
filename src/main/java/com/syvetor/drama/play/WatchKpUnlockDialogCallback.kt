/*
 * Acts as a function taking a package name that asks the play screen's presenter to add a movie
 * ticket for the drama, tagged with the splash ad source type and that package as the ad source.
 * The result goes to a WatchVideoUnlockCallback bound to the same activity.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 看kp解锁回调：以开屏广告来源请求presenter解锁剧集
 */
class WatchKpUnlockDialogCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode
): (String) -> Unit {

    override fun invoke(packageName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + packageName
        val presenter = activity.presenter as DramaPlayPresenter
        // The range starts at the episode being unlocked, while currentIndex carries the drama's
        // currently playing number.
        presenter.addMovieTicketWithCallback(
            drama = dramaItem,
            currentIndex = dramaItem.currentNo,
            startIndex = unLockEpisode.index,
            adSrc = packageName,
            sceneType = AInfoAdSourceType.SPLASH.type,
            callback = WatchVideoUnlockCallback(activity)
        )
    }

}
