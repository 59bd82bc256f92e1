/*
 * Launches SplashScreen, answers the privacy dialog it shows and checks the outcome. Refusing
 * finishes the launcher, starts no other activity and leaves the agreement unset. Agreeing, then
 * clearing PrivacyManager's singleton as a new process would, makes the next launch skip the
 * dialog and start MainActivity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.net.ConnectivityManager;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PrivacyManagerTest {
    @Before
    public void newProcess() throws Exception {
        // the launch singletons of earlier tests hand the ad framework their own Application back
        AppBootstrap.init(RuntimeEnvironment.getApplication(), AppBootstrap.getConfig(), true);
        restart();
        // Every test runs with no active network reported.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    // the manager reads the stored agreement once, when a process first asks for it
    private static void restart() throws Exception {
        // Setting the static field named instance to null makes the next getInstance build a new
        // manager; the name must match PrivacyManager's declaration or getDeclaredField throws.
        Field instance = PrivacyManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Builds and sets up the launcher, clicks the given AlertDialog BUTTON_ constant on the latest
     * dialog, and drains the main looper so the click's follow-up work has run before the caller
     * checks; the cast fails if the latest dialog is not an AlertDialog.
     */
    private static SplashScreen launchAndAnswer(int button) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return splash;
    }

    @Test
    public void refusingClosesTheLauncherWithoutStartingTheApp() {
        SplashScreen splash = launchAndAnswer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        assertFalse(PrivacyManager.getInstance().isPrivacyAgreed());
    }

    @Test
    public void anAgreementIsRememberedAtTheNextStart() throws Exception {
        launchAndAnswer(AlertDialog.BUTTON_POSITIVE);
        restart();
        // reset forgets the first launch's dialog, so a null latest dialog below means the second
        // launch showed none.
        ShadowDialog.reset();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // If the launcher started nothing, getNextStartedActivity returns null and this line
        // throws.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
