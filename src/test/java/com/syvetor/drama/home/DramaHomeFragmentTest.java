/*
 * Checks that the home fragment turns heat-type rows into tabs and shows recently watched dramas,
 * driving its two data callbacks directly instead of waiting for network answers. The fragment is
 * hosted in a plain activity and committed synchronously, so its view can be inspected right away.
 * Each callback is followed by a main-looper idle, so that UI work the fragment posts has run
 * before the views are checked. A second test serves a profile with a user mode and waits for the
 * level badge to fill.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.main.Hidden;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.DramaSummary;
import unnamed.UserProfile;

/** J2: the home screen lists the heat-type rows as tabs and the recently watched dramas. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
public class DramaHomeFragmentTest {
    // Builds the smallest DramaItem the home screen renders: the given id, the title "drama <id>",
    // 30 episodes and an empty type. For example, drama("d1") is titled "drama d1", which the
    // search box later shows.
    static DramaItem drama(String id) {
        DramaItem item = new DramaItem();
        item.gzdpDrama = new DramaInfo();
        item.gzdpDrama.dramaId = id;
        item.gzdpDrama.title = "drama " + id;
        item.gzdpDrama.totalEpisodes = 30;
        item.gzdpDrama.type = "";
        return item;
    }

    // Copies the items into an ArrayList, so the row's list is mutable, unlike the one List.of
    // returns.
    static DramaSummary row(String name, DramaItem... items) {
        DramaSummary s = new DramaSummary();
        s.typeName = name;
        s.dramaList = new java.util.ArrayList<>(List.of(items));
        return s;
    }

    @Test
    public void heatRowsBecomeTabsAndRecentDramasShow() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeFragment home = new DramaHomeFragment();
        // commitNow makes the fragment's view exist before the next line, so getView() is not
        // null.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, home).commitNow();
        View v = home.getView();
        // The loading indicator is visible until the first heat-type answer arrives.
        assertEquals(View.VISIBLE, v.findViewById(R.id.page_loading).getVisibility());
        // Three rows give three tabs and three pages, even though the last row "end" has no
        // dramas.
        home.allDramaListByHeatTypeCallback(List.of(row("hot", drama("d1"), drama("d2")), row("new", drama("d3")), row("end")));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, v.findViewById(R.id.page_loading).getVisibility());
        assertEquals(3, ((TabLayout) v.findViewById(R.id.drama_tab_layout)).getTabCount());
        assertEquals(3, ((ViewPager2) v.findViewById(R.id.drama_view_pager)).getAdapter().getItemCount());
        // The search box takes the first drama of the first row, so "hot" with d1 gives "drama
        // d1".
        assertEquals("the top drama's name", "drama d1", ((TextView) v.findViewById(R.id.search_tv)).getText().toString());

        home.dramaListHistoryCallback(List.of(drama("d2"), drama("d3")));
        ShadowLooper.idleMainLooper();
        RecyclerView recent = v.findViewById(R.id.recent_watch_recycler_view);
        assertEquals(View.VISIBLE, recent.getVisibility());
        assertEquals(2, recent.getAdapter().getItemCount());
        // The new list starts with the same record, d2, as the shown list, so the adapter keeps
        // its two entries rather than shrinking to one.
        home.dramaListHistoryCallback(List.of(drama("d2")));
        assertEquals("same first record: no refresh", 2, recent.getAdapter().getItemCount());
        // Clearing the recorded route first proves that the click below is what sets it.
        Hidden.Routes.last = null;
        recent.getChildAt(0).performClick();
        assertNotNull("a recent drama opens the player", Hidden.Routes.last);
        // An empty history hides both the list and its title.
        home.dramaListHistoryCallback(List.of());
        assertEquals(View.GONE, recent.getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.recent_watch_title_tv).getVisibility());
    }

    @Test
    public void aUserModeWithLevelsShowsTheUsersLevel() throws Exception {
        UserProfile profile = new UserProfile();
        profile.userMode = "m";
        // The served profile reaches the fragment through the data center, so the level text fills
        // asynchronously.
        Hidden.serve(profile);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaHomeFragment home = new DramaHomeFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, home).commitNow();
        TextView level = home.getView().findViewById(R.id.user_level_num_tv);
        // Profiles.await polls until the level text is non-empty, and only then is the container's
        // visibility checked.
        Profiles.await(() -> level.getText().length() > 0);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.user_level_cl).getVisibility());
    }
}
