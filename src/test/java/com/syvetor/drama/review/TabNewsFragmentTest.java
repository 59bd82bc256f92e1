/*
 * Checks the news tab fragment: it must show 11 channel pages, keep that count after its view is
 * rebuilt, and an item fragment for a channel must receive the news SDK's fragment in its content
 * container once the content provider has started. The item test drains the main looper in small
 * time steps, which gives the asynchronous news load up to two seconds of simulated time.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J24: the Pangle news screen shows its channel tabs; a channel tab is filled with the news SDK's fragment. */
@RunWith(RobolectricTestRunner.class)
public class TabNewsFragmentTest {
    @Test
    public void channelTabShowsTheSdkNewsFragment() {
        // The provider is started before any fragment is built, so the item's load goes to an SDK
        // that is already running.
        ComponentManager.Companion.getInstance().getContentProvider().start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabNewsFragment tabs = TabNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        assertEquals(11, ((ViewPager) tabs.getView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount());
        TabNewsItemFragment item = TabNewsItemFragment.newInstance("news", true);
        // argument keys are hidden (""), so the channel and the refresh flag share one key: keep the channel
        item.getArguments().putString("", "news");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, item).commitNow();
        // Ten steps of 200 ms advance the looper clock by 2 seconds in total, and delayed tasks
        // run as their time comes rather than all at once.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(item.getChildFragmentManager().findFragmentById(R.id.id_dp_content));
    }

    @Test
    public void aNewViewKeepsTheChannelTabs() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabNewsFragment tabs = TabNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        // Detach then attach recreates the view. Finding 11 pages afterwards shows the channel
        // tabs are rebuilt for the new view.
        activity.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        assertEquals(11, ((ViewPager) tabs.getView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount());
    }
}
