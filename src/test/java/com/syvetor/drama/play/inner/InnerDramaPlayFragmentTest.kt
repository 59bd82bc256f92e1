/*
 * Plays a drama through InnerDramaPlayFragment hosted in a FragmentActivity, with
 * ShadowMediaPlayer giving every source a 100-second length. The page callback records only the
 * episodes handed to showAdIfNeeded. The test feeds the drama through requestDramaDetailResult and
 * checks the title and episode texts. It lets playback run, posts a RefreshEvent and checks the
 * position still moves on. It then switches to locked episode 2, which goes to showAdIfNeeded and
 * stays locked until dramaRewardArrived unlocks it and the player moves to it.
 */
package com.syvetor.drama.play.inner

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.syvetor.drama.main.Hidden
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import unnamed.RefreshEvent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.DramaItem
import java.util.concurrent.TimeUnit

/** J5 + J7: the own player shows the drama it is given and plays free episodes, a resume going on where it is; a locked one is not played but
 *  handed to the page's unlock check, and plays only once a reward arrives for it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Hidden.Colors::class])
class InnerDramaPlayFragmentTest {
    /**
     * Episodes handed to showAdIfNeeded, in order; empty means no locked episode was reached.
     */
    private val unlockAsked = ArrayList<DramaItem.Episode>()

    /**
     * Every other callback does nothing, so only the unlock hand-off is observed.
     */
    private val page = object : DramaPlayActivity.DramaPlayCallback {
        override fun onRewardClaimed() {}
        override fun checkUseMovieTicket(episode: DramaItem.Episode) {}
        override fun onDramaOver(dramaItem: DramaItem) {}
        override fun viewDrama1CallFinish(statusCode: Int) {}
        override fun onEpisodeChanged(dramaItem: DramaItem) {}
        override fun onVideoReady() {}
        override fun onBalanceChanged(balance: Int) {}
        override fun onPlayCompleted() {}
        override fun showAdIfNeeded(episode: DramaItem.Episode) { unlockAsked.add(episode) }
        override fun onVolumeChanged(volume: Int) {}
        override fun onPageScrolled(position: Int) {}
        override fun onPlayPaused() {}
        override fun onStatusChanged(status: Int) {}
        override fun onProgressChanged(progress: Int) {}
        override fun closeOnClick() {}
    }

    @Test
    fun playsFreeEpisodesAndHoldsLockedOnesUntilRewarded() {
        // MediaInfo(100_000, 0) gives a 100 000 ms duration and no preparation delay, so playback
        // can start as soon as looper time passes.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100_000, 0) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InnerDramaPlayFragment()
        fragment.arguments = Bundle().apply { putString("DRAMA_ID", "zp1") } // as ARouter's navigation hands it
        fragment.dramaPlayCallBack = page
        // commitNow attaches the fragment synchronously, so its view exists before the looper is
        // idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the fragment's own detail request finds nothing offline
        val drama = DramaSearchActivityTest.drama("Sea Wind")
        drama.zpDrama.current = 1
        // The shadow media player answers from the provider above, so this file need not exist.
        drama.zpDrama.playUrl = "file:///video.mp4"
        drama.zpDrama.typeName = "Romance"
        drama.episodes = listOf(DramaItem.Episode.create(1, false), DramaItem.Episode.create(2, true), DramaItem.Episode.create(3, true))

        // The drama is handed in directly, in place of the detail request that found nothing.
        fragment.requestDramaDetailResult(drama)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("Sea Wind", fragment.requireView().findViewById<TextView>(R.id.drama_title).text.toString())
        assertEquals("1", fragment.requireView().findViewById<TextView>(R.id.drama_episode).text.toString())
        // Episode 1 is free, so showing it asks for no unlock.
        assertTrue(unlockAsked.isEmpty())

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // After five seconds of looper time the position is expected to be at least 5000 ms.
        val playedTo = fragment.innerDramaPlayView!!.currentPosition
        EventBus.getDefault().post(RefreshEvent(1)) // as the page posts when the episode plays
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The position must exceed playedTo, so playback goes on from where it was; a restart from
        // zero would be near 1000 ms, below playedTo.
        assertTrue(playedTo >= 5000 && fragment.innerDramaPlayView!!.currentPosition > playedTo)

        fragment.innerDramaPlayView!!.switchEpisode(2)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The very episode object from drama.episodes is handed over, and only once.
        assertEquals(listOf(drama.episodes[1]), unlockAsked)
        // Asking for the unlock leaves the episode locked.
        assertTrue(drama.episodes[1].locked)

        // The reward arrives for episode 2 with null as its second argument.
        fragment.dramaRewardArrived(drama.episodes[1], null)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(drama.episodes[1].locked)
        // Once unlocked, the player is expected to be on episode 2.
        assertEquals(2, fragment.innerDramaPlayView!!.episodeNumber)
    }
}
