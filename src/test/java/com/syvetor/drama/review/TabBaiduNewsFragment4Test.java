/*
 * Checks that the review-4 news tab fragment, given the same channel list before and after its
 * view is rebuilt, ends up with one pager page per channel and not a doubled set.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.NewsChannelsCallback4;

/** The review-4 Baidu news channels become tabs, once each also when the view is made again. */
@RunWith(RobolectricTestRunner.class)
public class TabBaiduNewsFragment4Test {
    @Test
    public void channelsDeliveredToANewViewKeepOneTabEach() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabBaiduNewsFragment4 tabs = TabBaiduNewsFragment4.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        // The callback is called directly with two channels as the provider's reply. The same list
        // is repeated after detach and attach, so a count of 2 rather than 4 shows that the
        // earlier tabs were replaced and not appended to.
        new NewsChannelsCallback4(tabs).invoke(Arrays.asList("ab", "cd"));
        activity.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        new NewsChannelsCallback4(tabs).invoke(Arrays.asList("ab", "cd"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) tabs.getView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount());
    }
}
