/*
 * Exercises the main-business service through MainActivity and SplashScreen. A new launch intent
 * must switch the main pager back to its first tab, leaving the app must route a member-business
 * user who is not an active member to the buy page, and with the feature switch off the main
 * fragment must come from the launch url. Profiles and Hidden supply the user state the app reads,
 * and Hidden.Routes.last holds the latest route, so a test can see whether navigation happened.
 * The leaving test first accepts the privacy dialog on SplashScreen, and only then starts
 * MainActivity.
 */
package com.syvetor.drama.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.main.Hidden;
import com.syvetor.drama.util.UserGroupTestManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;
import com.syvetor.web.CommonWebViewFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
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
        // The profile and mode are set before MainActivity is built, so its setup sees them.
        UserProfile profile = new UserProfile();
        profile.dramaSourceType = 1;
        Hidden.serve(profile);
        Hidden.mode(3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        RecyclerView bar = main.findViewById(R.id.weather_tab_container);
        // Tapping the third tab moves the pager to index 2, which makes the later jump back to 0
        // observable.
        bar.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        // newIntent delivers the intent to the running activity instead of building a new one. The
        // tab extra should send the pager back to the first page.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("", "tab"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void leavingTheAppRoutesAMemberBusinessUserWhoIsNotAnActiveMemberToTheBuyPage() throws Exception {
        // the user group's limit is parsed with hidden separators: the test gives it, 0 minutes between popups
        Object[][] limit = {{"testLimitResult", true}, {"groupLimit", 0}};
        // Each pair names a private field of the UserGroupTestManager singleton and the value to
        // write into it. Reflection makes the limit check pass and sets 0 minutes between popups.
        for (Object[] f : limit) {
            Field field = UserGroupTestManager.class.getDeclaredField((String) f[0]);
            field.setAccessible(true);
            field.set(UserGroupTestManager.getInstance(), f[1]);
        }
        Hidden.mode(3);
        // offline the privacy gate asks at once; agreeing readies the app's tasks
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The splash screen is paused and stopped before MainActivity starts.
        splash.pause().stop();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // The same activity goes through two leave-and-return cycles. The unpaid profile must
        // record a route and the paid one must not.
        assertTrue("a member-business user who is not an active member", routedOnLeaving(app, Profiles.UNPAID));
        assertFalse("an active member", routedOnLeaving(app, Profiles.PAID));
    }

    // Feeds the profile, clears the recorded route, stops the app and then restarts and resumes
    // it. Returns true only if a navigation was recorded during that cycle. Clearing the route
    // first keeps a route from an earlier call from counting.
    private static boolean routedOnLeaving(ActivityController<MainActivity> app, String profile) throws Exception {
        Profiles.feed(profile);
        MMKV.mmkvWithID("").encode("", true); // the popup's switch, under the hidden key the foreground time also takes
        Hidden.Routes.last = null;
        Profiles.awaitIndexRequest(); // so that the popup's index request is its own, not queued behind one that may end first
        app.pause().stop();
        Profiles.awaitIndexRequest(); // the popup's index answer (offline: false)
        app.restart().resume();
        return Hidden.Routes.last != null;
    }

    @Test
    public void withTheFeatureSwitchOffTheMainFragmentIsTheLaunchUrlsPage() {
        // The service is built directly, with no activity and a null first argument. With default
        // params the call must deliver nothing; once url is set, it must deliver a
        // CommonWebViewFragment whose arguments carry that url.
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
