package com.syvetor.drama.review;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.video.VideoRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J25: the own video feed puts its video list in the page and, when a (pull-to-)refresh fails, stops refreshing and says so. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoFragmentTest {
    @Test
    public void feedIsShownAndAFailedRequestEndsTheRefresh() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyVideoFragment fragment = new MyVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        FrameLayout container = fragment.requireView().findViewById(R.id.container);
        assertTrue(container.getChildAt(0) instanceof VideoRecyclerView);
        VideoRecyclerView feed = (VideoRecyclerView) container.getChildAt(0);
        feed.setRefreshing(true); // pull to refresh: the server is out of reach
        feed.requestData(true);
        ShadowLooper.idleMainLooper();
        assertFalse(feed.isRefreshing());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
