/*
 * Tests how the news tab fragment turns channel lists into pages, how the item fragments behind
 * those pages take the provider's news fragment and refresh, and a full main-screen start that
 * routes a content load through the module registry. Channel replies are fed straight into the
 * callback objects built around the fragment, and the main looper is drained before the pager is
 * read. The last test sets the feature switch before building MainActivity, then waits for real
 * news items from a loader obtained through the registry.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.main.MainActivity;
import com.syvetor.drama.main.Hidden;
import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityListener;
import unnamed.ApiConfig2;
import unnamed.ContentItem;
import unnamed.ContentLoadListener;
import unnamed.ContentLoaderFactory;
import unnamed.DeviceUtils;
import unnamed.DpFragmentCallback;
import unnamed.ModuleRegistry2;
import unnamed.SdkBootstrap2;
import unnamed.SettingsStore;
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
        // The item fragment is read by position from the adapter's own tab list, so it is the
        // fragment for the first of the two delivered channels.
        TabBaiduNewsItemFragment item = (TabBaiduNewsItemFragment) ((TabBaiduNewsFragment.TabPagerAdapter) pager.getAdapter()).getTabs().get(0).fragment;
        Fragment news = new Fragment();
        int[] refreshed = {0};
        // Handing the item a content fragment and a refresh action must place that fragment in its
        // id_dp_content container. refreshed counts calls of the action, so a single refreshData
        // must raise it from 0 to 1, which means the refresh is forwarded exactly once.
        new DpFragmentCallback(item).invoke(news, () -> refreshed[0]++);
        assertSame(news, item.getChildFragmentManager().findFragmentById(R.id.id_dp_content));
        item.refreshData();
        assertEquals(1, refreshed[0]);
    }

    @Test
    public void channelsDeliveredToANewViewKeepOneTabEach() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabBaiduNewsFragment tabs = TabBaiduNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        new NewsChannelsCallback(tabs).invoke(Arrays.asList("ab", "cd"));
        // Detach and attach rebuild the view. The repeated two-channel reply must replace the
        // existing tabs, so the count stays 2 instead of growing to 4.
        activity.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        new NewsChannelsCallback(tabs).invoke(Arrays.asList("ab", "cd"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) tabs.getView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount());
    }

    @Test
    @Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
    public void theStartRunsTheContentSdkAndItsBaiduModuleLoadsNews() throws Exception {
        SettingsStore.getInstance().setStringPref("on"); // the feature switch's answer, kept under a hidden key
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // channel requests reach the content loader, no longer the empty listener of a content SDK nobody started
        assertFalse(SdkBootstrap2.getInstance() instanceof ActivityListener.EmptyListener);
        assertSame(RuntimeEnvironment.getApplication(), DeviceUtils.getContext());
        // the content page's Baidu answer (its config) goes to the module the registry holds, and the news SDK answers
        ContentConfig baidu = new ContentConfig();
        // The error callback throws, so a content error fails the test at once. onLoadedError does
        // nothing, which leaves the outcome to the wait below.
        baidu.sourceId = "7001";
        List<ContentItem> news = new ArrayList<>();
        ModuleRegistry2.getModule(ContentLoaderFactory.class).createLoader(main, ApiConfig2.newBuilder("").build(), baidu)
                .loadContent("1022", new ContentLoadListener() {
                    @Override public void onLoadedContent(String contentId, List<ContentItem> items) { news.addAll(items); }
                    @Override public void onLoadedContentError(String msg) { throw new AssertionError(msg); }
                    @Override public void onLoadedError(String msg) { }
                });
        // Waits on the condition that the listener has added at least one news item.
        Profiles.await(() -> !news.isEmpty());
    }
}
