/*
 * Checks that RequestDataCallback.checkDone puts each fetched detail into the tip view's episode
 * list at the index of the drama with the same id, and leaves null where a drama has no detail.
 * Three dramas a, b and c are queued, and details come back only for a and c.
 */
package com.syvetor.drama.view

import android.app.Activity
import com.syvetor.drama.main.Hidden
import com.syvetor.drama.search.DramaSearchActivityTest
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.UserProfile

/** The new-user tip lists each recommended drama's detail at that drama's place. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Hidden.Colors::class])
class RequestDataCallbackTest {
    @Test
    fun aDramaWithoutDetailLeavesOnlyItsOwnPlaceEmpty() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tipView = NewUserTipView(activity)
        tipView.dramaList.addAll(listOf("a", "b", "c").map { UserProfile.ActivityConfig.RecommendDrama().apply { id = it } })
        val details = mutableListOf(DramaSearchActivityTest.drama("a"), DramaSearchActivityTest.drama("c"))
        // One BooleanRef, already true, is passed for both flag arguments.
        val done = Ref.BooleanRef().apply { element = true }
        RequestDataCallback.checkDone(done, done, tipView, 1, details, arrayListOf())
        // The expected result is a, null, c. Drama b has no detail, so index 1 stays empty, and c
        // keeps index 2 instead of sliding up to fill the gap.
        assertEquals(listOf("a", null, "c"), tipView.episodeList.map { it?.idText })
    }
}
