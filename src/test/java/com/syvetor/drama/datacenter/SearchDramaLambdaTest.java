/*
 * The first test runs SearchDramaLambda directly on three dramas made by DramaSearchActivityTest's
 * helper, whose ids equal the names the asserts compare. The second starts the app from the splash
 * screen with no network, accepts its dialog and opens MainActivity. It then passes an unpaid
 * profile through IndexNeedConfigSuccessCallback and searches DataCenter for a drama by name. Both
 * tests read their answers only after running the main looper, because the answers are posted
 * there.
 */
package com.syvetor.drama.datacenter;

import static com.syvetor.drama.search.DramaSearchActivityTest.drama;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.syvetor.drama.main.Hidden;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DramaItem;

/** J4: DataCenter's search keeps only the dramas whose name holds the key, and answers on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
public class SearchDramaLambdaTest {
    @Test
    public void searchKeepsOnlyDramasWhoseNameHoldsTheKey() {
        List<List<? extends DramaItem>> answer = new ArrayList<>();
        new SearchDramaLambda("Sea", new ArrayList<>(), list -> { answer.add(list); return kotlin.Unit.INSTANCE; })
                .invoke(Arrays.asList(drama("Sea Wind"), drama("Mountain"), drama("Red Sea")));
        // The answer is posted to the main thread, so the list stays empty until the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, answer.size());
        // "Sea" matches at the start of "Sea Wind" and at the end of "Red Sea", but not
        // "Mountain", so 2 are kept.
        assertEquals(2, answer.get(0).size());
        // The kept dramas stay in their input order.
        assertEquals("Sea Wind", answer.get(0).get(0).getDramaId());
        assertEquals("Red Sea", answer.get(0).get(1).getDramaId());
    }

    @Test
    public void fromTheStartANameSearchFindsTheContentDramaByItsName() throws Exception {
        // With no active network the splash shows its dialog at once, and the next line accepts
        // it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreen.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before the main screen is built.
        ShadowLooper.idleMainLooper();
        Hidden.mode(3); // the main flow's mode otherwise races the profile answer below (mode 2 opens the buy page)
        Robolectric.buildActivity(MainActivity.class).setup();
        // the profile answer reaches DataCenter through the request's own success chain
        DataCenter center = DataCenter.Companion.getInstance();
        Method answer = DataCenter.class.getDeclaredMethod("refreshUserStateInternal", DataCenter.class, long.class, Function1.class, boolean.class, JSONObject.class);
        answer.setAccessible(true);
        // The profile sits under the empty key, as in Profiles.feed, but the real success callback
        // lets the chain after it run.
        answer.invoke(center, center, -1L, new IndexNeedConfigSuccessCallback(center), true, new JSONObject().put("", Profiles.UNPAID));
        // One second of main-looper time lets the chain's posted steps finish before the search.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<List<? extends DramaItem>> found = new ArrayList<>();
        // The search answers from a worker, so the next line runs the looper until the list
        // arrives.
        center.searchDrama("drama 7", list -> { found.add(list); return kotlin.Unit.INSTANCE; });
        Profiles.await(() -> !found.isEmpty());
        assertEquals(1, found.get(0).size());
        assertEquals("drama 7", found.get(0).get(0).getDramaId());
        // The matched drama's id text is the 7 from its name.
        assertEquals("7", found.get(0).get(0).getIdText());
    }
}
