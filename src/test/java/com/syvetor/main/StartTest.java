/*
 * Walks the start-up path on Robolectric. With no active network the splash screen shows the
 * privacy dialog at once, and accepting it starts MainActivity. MainActivity then shows a
 * LayoutBaseFragment in the content area and starts DramaCheckPermissionActivity. The test also
 * checks that the crash handler has a context and that ReportScheduler's static timer, read
 * through reflection, is created only once: building a second MainActivity leaves the same timer
 * object in place.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.main.Hidden;
import com.syvetor.drama.permission.DramaCheckPermissionActivity;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import unnamed.CrashHandler;
import unnamed.ReportScheduler;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
public class StartTest {
    @Test
    public void agreeingOnTheLauncherLeadsToTheMainFragment() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // offline, the privacy gate asks at once instead of waiting for the account check's answer
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LayoutBaseFragment);
        // the main screen asks for the runtime permissions
        assertEquals(DramaCheckPermissionActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the crash reporter and the report timer are started, once
        assertNotNull(CrashHandler.getContext(CrashHandler.getInstance()));
        // timer is static, so the field is read with a null owner.
        Field timer = ReportScheduler.class.getDeclaredField("timer");
        timer.setAccessible(true);
        Object started = timer.get(null);
        assertNotNull(started);
        // A second activity is built from the same intent, and assertSame then checks that the
        // timer object was not replaced.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertSame(started, timer.get(null));
    }
}
