package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.DpFragmentCallback;
import unnamed.NewsChannelsCallback;

/** J23: the Baidu news channels become tabs; a tab shows the provider's news fragment and later refreshes it in place. */
@RunWith(RobolectricTestRunner.class)
public class TabBaiduNewsFragmentTest {
    @Test
    public void channelsBecomeTabsShowingTheProvidersFragment() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabBaiduNewsFragment tabs = TabBaiduNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        // the news provider answers through the callback the fragment handed it (its server is out of reach)
        new NewsChannelsCallback(tabs).invoke(Arrays.asList("ab", "cd"));
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = tabs.getView().findViewById(R.id.tab_news_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        TabBaiduNewsItemFragment item = (TabBaiduNewsItemFragment) ((TabBaiduNewsFragment.TabPagerAdapter) pager.getAdapter()).getTabs().get(0).fragment;
        Fragment news = new Fragment();
        int[] refreshed = {0};
        new DpFragmentCallback(item).invoke(news, () -> refreshed[0]++);
        assertSame(news, item.getChildFragmentManager().findFragmentById(R.id.id_dp_content));
        item.refreshData();
        assertEquals(1, refreshed[0]);
    }
}
