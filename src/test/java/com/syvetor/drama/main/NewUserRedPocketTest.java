/*
 * Drives the main flow in mode 1 for different user types and red-pocket flags, and checks which
 * red-pocket dialogs and ad-loading overlays appear and go away. launch sets every input before
 * the activity starts: the served profile, the mode, UserUtil's red-pocket flag, and its private
 * userType, set by reflection. It then pumps the looper so the startup flow can run. Small helpers
 * find the showing red-pocket dialog or a direct child view of the first fragment. award injects
 * an award answer straight into the presenter's handler.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog;
import com.syvetor.drama.play.UnlockDramaDialog;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.DramaAdLoadingView;
import com.syvetor.drama.view.NewUserRedPocketLoadingView2;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.ReceiveAwardBean;
import unnamed.RedPocketSuccessDialog;
import unnamed.UserProfile;

/** startMainFlow in mode 1: the user type comes from the served profile; the red-pocket answer (flag, type) is the one
 *  UserUtil keeps from DataCenter's cache, whose hidden key collides with other stores here, so the test sets it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
public class NewUserRedPocketTest {
    // The user type goes into both the profile's withdrawGuide and UserUtil's static userType, and
    // the red-pocket flag maps to firstUnlockAwardStatus 1 or 0.
    static MainActivity launch(int userType, boolean redPocket) throws Exception {
        UserProfile profile = new UserProfile();
        profile.withdrawGuide = userType;
        profile.firstUnlockAwardStatus = redPocket ? 1 : 0;
        Hidden.serve(profile);
        Hidden.mode(1);
        UserUtil.INSTANCE.setRedPocketFlag(redPocket);
        Field type = UserUtil.class.getDeclaredField("userType");
        type.setAccessible(true);
        type.setInt(null, userType);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thirty rounds of idling plus a 10 ms sleep, about 300 ms in all, give background work
        // time to post its results back to the main looper.
        for (int i = 0; i < 30; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(10); }
        return main;
    }

    // Returns the latest dialog only if it is an UnlockDramaDialog that is still showing;
    // otherwise it returns null.
    static Dialog redPocket() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof UnlockDramaDialog && d.isShowing() ? d : null;
    }

    // Searches only the direct children of the first fragment's root view and returns the first of
    // the given type, or null. A deeper view would not be found.
    static <T> T child(MainActivity main, Class<T> type) {
        ViewGroup root = (ViewGroup) main.getSupportFragmentManager().getFragments().get(0).getView();
        for (int i = 0; i < root.getChildCount(); i++) if (type.isInstance(root.getChildAt(i))) return type.cast(root.getChildAt(i));
        return null;
    }

    /** The award answer as the presenter's own answer handler receives it. */
    static void award(MainActivity main, double amount) {
        ReceiveAwardBean bean = new ReceiveAwardBean();
        bean.amount = amount;
        DramaMainFragment fragment = (DramaMainFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The handler is built with false and the fragment's own presenter, and then invoked as if
        // the server had answered with the bean.
        new ReceiveAwardHandler(false, fragment.getPresenter()).invoke(bean);
    }

    @Test
    public void aNewUserGetsTheRedPocketAndOpeningItStartsTheAdLoadingWhichGoesWithItsResult() throws Exception {
        // User type 1002 with the flag set is expected to get the unlock dialog.
        MainActivity main = launch(1002, true);
        Profiles.await(() -> redPocket() != null);
        Dialog dialog = redPocket();
        // Opening the pocket adds the ad-loading overlay to the fragment's root at once.
        dialog.findViewById(R.id.iv_open).performClick();
        assertNotNull(child(main, DramaAdLoadingView.class));
        // Advancing three seconds of main-looper time lets the ad result arrive and remove the
        // overlay.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("the ad result takes the overlay away", child(main, DramaAdLoadingView.class));
    }

    @Test
    public void a1001NewUserGetsTheLoadingViewAndItsAdRequestOnTheMainThread() throws Exception {
        MainActivity main = launch(1001, true);
        Profiles.await(() -> child(main, NewUserRedPocketLoadingView2.class) != null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("the ad result takes the overlay away", child(main, NewUserRedPocketLoadingView2.class));
    }

    @Test
    public void theStrongNetAwardShowsItsAmount() throws Exception {
        // Type 4 with no pocket flag goes straight to the award path. Six seconds of looper time
        // let the success dialog appear, and an award of 0.5 reads "+0.5".
        MainActivity main = launch(4, false);
        award(main, 0.5);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof RedPocketSuccessDialog && shown.isShowing());
        assertEquals("+0.5", ((TextView) shown.findViewById(R.id.tv_balance_num)).getText().toString());
    }

    @Test
    public void anotherUserTypesAwardGoesToItsOwnDialog() throws Exception {
        // Type 1002 sends the same award to the double-it dialog instead.
        MainActivity main = launch(1002, false);
        award(main, 0.3);
        Profiles.await(() -> ShadowDialog.getLatestDialog() instanceof DoubleItSuccessRedEnvelopeViewDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        // The total balance loads asynchronously and reads "0" when no server answer arrives, so
        // the test waits for any text before comparing.
        Profiles.await(() -> ((TextView) shown.findViewById(R.id.tv_total_balance_num)).length() > 0); // the balance, unloaded offline
        assertEquals("0", ((TextView) shown.findViewById(R.id.tv_total_balance_num)).getText().toString());
    }

    @Test
    public void noRedPocketOnceTheFirstAwardIsTakenOrForAnUnknownUserType() throws Exception {
        // The first launch covers the flag being off. The second covers unknown type 1999, which
        // gets no pocket even with the flag on.
        launch(1002, false);
        assertNull(redPocket());
        launch(1999, true);
        assertNull(redPocket());
    }
}
