/*
 * Drives the review-mode main fragments inside a Robolectric host activity and checks their page
 * counts, which tab icon is selected, and how tab taps move the ViewPager. Each test goes through
 * show, which attaches a fragment and drains the main looper so the view, adapter and tab bar
 * exist before the assertions read them. The tab-bar screens are also detached and attached again,
 * to confirm that a rebuilt view gets the same number of pages and tab items as the first view.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;
import com.syvetor.drama.main.Hidden;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J22: the review-mode main screens, their tabs and tab switching (sub-tab routes are hidden, so they open web pages). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
public class ReviewFragmentTest {
    // Builds a fresh, fully set-up AppCompatActivity on every call, so each fragment gets its own
    // host. commitNow creates the fragment's view before it returns, and idling the looper then
    // runs any posted work, such as adapter fills.
    static View show(Fragment f) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        ShadowLooper.idleMainLooper();
        return f.getView();
    }

    @Test
    public void reviewScreenShowsWebNewsAndMineAndSwitchesOnATap() {
        View v = show(new ReviewFragment());
        ViewPager pager = v.findViewById(R.id.viewPager);
        // Three pages are expected. Tapping mine should land on the last page, index 2, and move
        // the selected state from the first icon to the mine icon.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(v.findViewById(R.id.iv_shoutianxia).isSelected());
        v.findViewById(R.id.mine).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(v.findViewById(R.id.iv_mine).isSelected());
        assertFalse(v.findViewById(R.id.iv_shoutianxia).isSelected());
    }

    @Test
    public void tabBarScreensSwitchPagesAndMarkTheTappedTab() {
        for (Fragment f : new Fragment[]{new ReviewFragment2(), new ReviewFragment3(), new ReviewFragment4()}) {
            View v = show(f);
            ViewPager pager = v.findViewById(R.id.viewPager);
            RecyclerView bar = v.findViewById(R.id.rl_tab);
            // last is the index of the final page. With at least two pages it differs from the
            // start page 0, so a successful tap really changes the current item. The bar must hold
            // one child per page; for example, 3 pages give last = 2 and 3 children.
            int last = pager.getAdapter().getCount() - 1;
            assertTrue(f + " tabs", last >= 1);
            assertEquals(last + 1, bar.getChildCount());
            bar.getChildAt(last).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(f.toString(), last, pager.getCurrentItem());
        }
    }

    @Test
    public void tabBarScreensKeepTheirTabsWhenTheirViewIsMadeAgain() {
        for (Fragment f : new Fragment[]{new ReviewFragment2(), new ReviewFragment3(), new ReviewFragment4()}) {
            int tabs = ((ViewPager) show(f).findViewById(R.id.viewPager)).getAdapter().getCount();
            // Detach then attach destroys and recreates the fragment's view but keeps the same
            // fragment instance. The counts taken afterwards therefore show whether the tabs come
            // back in the new view.
            f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
            f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
            ShadowLooper.idleMainLooper();
            assertEquals(f.toString(), tabs, ((ViewPager) f.requireView().findViewById(R.id.viewPager)).getAdapter().getCount());
            assertEquals(f.toString(), tabs, ((RecyclerView) f.requireView().findViewById(R.id.rl_tab)).getAdapter().getItemCount());
        }
    }
}
