package com.syvetor.drama.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.main.Hidden;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LaunchParams;
import unnamed.UserProfile;

/** J28: the main-business facade MainActivity talks to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
public class DramaMainBusinessServiceTest {
    @Test
    public void aNewLaunchIntentSwitchesTheMainScreenToItsTab() throws Exception {
        UserProfile profile = new UserProfile();
        profile.dramaSourceType = 1;
        Hidden.serve(profile);
        Hidden.mode(3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        RecyclerView bar = main.findViewById(R.id.weather_tab_container);
        bar.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("", "tab"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void withTheFeatureSwitchOffTheMainFragmentIsTheLaunchUrlsPage() {
        DramaMainBusinessService service = new DramaMainBusinessService();
        List<LayoutBaseFragment> got = new ArrayList<>();
        LaunchParams params = new LaunchParams();
        service.getMainFragment(null, params, got::add);
        assertTrue("switch off and no url: nothing", got.isEmpty());
        params.url = "https://example.org/review";
        service.getMainFragment(null, params, got::add);
        assertTrue(got.get(0) instanceof CommonWebViewFragment);
        assertEquals(params.url, got.get(0).getArguments().getString(""));
    }
}
