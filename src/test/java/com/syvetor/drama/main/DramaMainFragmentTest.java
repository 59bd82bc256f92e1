/*
 * Launches MainActivity with a served profile and a forced operating mode, then checks which
 * fragments the main pager builds as tabs. Shared helpers do the work: launch serves the profile
 * and writes the cached mode before the activity starts, and tabs reads the tab fragment classes
 * back from the pager's adapter. The cases cover a tap on the tab bar, a mode left to be resolved
 * from the server, mode 4, the Kuaishou source type and a reshown award dialog.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.fuli.DramaFuliFragment;
import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment;
import com.syvetor.drama.mine.DramaMineFragment;
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.BigDecimalUtils;
import unnamed.FragmentConfig;
import unnamed.ReceiveAwardBean;
import unnamed.UserProfile;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
public class DramaMainFragmentTest {
    // The profile and the mode must be in place before the activity is built, because the main
    // fragment reads them while setting up its tabs. The trailing idle runs the UI work posted
    // during setup.
    static MainActivity launch(int sourceType, int mode) throws Exception {
        UserProfile profile = new UserProfile();
        profile.dramaSourceType = sourceType;
        profile.configInfo = new UserProfile.ActivityConfig();
        Hidden.serve(profile);
        Hidden.mode(mode);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    // Maps each FragmentConfig of the pager's adapter to its fragment's class, keeping tab order.
    // The cast assumes the adapter is DramaMainFragment's own state adapter.
    static List<Class<?>> tabs(MainActivity main) {
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        List<Class<?>> classes = new ArrayList<>();
        for (FragmentConfig tab : ((DramaMainFragment.TabNewsFragmentFragmentStateAdapter) pager.getAdapter()).getTabs()) {
            classes.add(tab.getFragment().getClass());
        }
        return classes;
    }

    @Test
    public void theMainScreenShowsHomeWelfareAndMineTabsAndSwitchesOnATap() throws Exception {
        MainActivity main = launch(1, 3);
        assertEquals(List.of(DramaHomeFragment.class, DramaFuliFragment.class, DramaMineFragment.class), tabs(main));
        RecyclerView bar = main.findViewById(R.id.weather_tab_container);
        // The bar is a RecyclerView, so its child count is the number of tab buttons drawn: three.
        assertEquals(3, bar.getChildCount());
        // Tapping the third button selects pager page 2, since positions count from 0.
        bar.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void theModeResolvesFromTheServersAnswerAndTheTabsCome() throws Exception {
        // Mode 0 is written as the cached mode, so the adapter appears only after the mode is
        // resolved from the served answer. The test therefore waits for the adapter instead of
        // reading it at once.
        MainActivity main = launch(1, 0);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        Profiles.await(() -> pager.getAdapter() != null);
        assertEquals(List.of(DramaHomeFragment.class, DramaFuliFragment.class, DramaMineFragment.class), tabs(main));
    }

    @Test
    public void inModeFourHomeIsTheFirstOfThreeTabs() throws Exception {
        MainActivity main = launch(1, 4);
        assertEquals(List.of(DramaHomeFragment.class, DramaFuliFragment.class, DramaMineFragment.class), tabs(main));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.weather_tab_container)).getChildCount());
    }

    @Test
    public void theKuaishouSourceGetsTheKuaishouHomeTab() throws Exception {
        // Source type 2 swaps the first tab for the Kuaishou home.
        MainActivity main = launch(2, 3);
        assertEquals(DramaKSHomeFragment.class, tabs(main).get(0));
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        DramaKSHomeFragment home = (DramaKSHomeFragment) ((DramaMainFragment.TabNewsFragmentFragmentStateAdapter) pager.getAdapter()).getTabs().get(0).getFragment();
        // once the unlock config and membership are in, the tube page is built at the feed's position, a hidden string (getKsPrimaryKey)
        Profiles.await(() -> home.requireView().findViewById(R.id.page_loading).getVisibility() == View.GONE);
        // After loading finishes, no tube page fragment exists, since the feed position it would
        // be built at does not match here.
        assertNull(home.getKsTubePageFragment());
    }

    @Test
    public void theDoubleItSuccessDialogShownAgainShowsTheNewAward() throws Exception {
        MainActivity main = launch(1, 3);
        DramaMainFragment page = null;
        // The activity's fragment list is scanned for the main fragment. If there were several,
        // the last one found would be used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DramaMainFragment) page = (DramaMainFragment) f;
        }
        ReceiveAwardBean award = new ReceiveAwardBean();
        award.amount = 3.0;
        page.showDoubleItSuccessRedEnvelopeViewDialog(award);
        // The dialog is dismissed, and the looper is advanced a second so its exit animation ends
        // before it is shown again.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // its out animation ends
        award = new ReceiveAwardBean();
        award.amount = 6.0;
        page.showDoubleItSuccessRedEnvelopeViewDialog(award);
        DoubleItSuccessRedEnvelopeViewDialog dialog = (DoubleItSuccessRedEnvelopeViewDialog) ShadowDialog.getLatestDialog();
        // A delta of 0 demands the exact amount, 6.0 and not the first award's 3.0.
        assertEquals(6.0, dialog.getProgressRedpackBean().amount, 0); // the red packet its buttons hand on
        // The expected text comes from BigDecimalUtils.formatNumber, so the test follows whatever
        // formatting the dialog uses.
        assertEquals(BigDecimalUtils.formatNumber(6.0), ((TextView) dialog.findViewById(R.id.tv_balance_num)).getText().toString());
    }
}
