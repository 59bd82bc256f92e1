/*
 * Drives the drama debug menu directly. The model items come from DramaMainBusinessService and
 * DramaDebug.buildDebugModel, each is cast to its setting interface by position, and its callbacks
 * are called by hand. The tests depend on that order: item 0 is a switch, item 1 a url entry and
 * item 2 the test-drama button, five items in all. The button's loading dialog is read through the
 * static DramaDebug.getLoadingDialog. The last test goes through a full debug start from the
 * splash screen and checks the shared DebugModelManager panel that start fills.
 */
package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.main.Hidden;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import unnamed.DebugConfig;
import unnamed.DebugModelManager;

/** J30: the debug menu's switch and url entry store what the app reads; the test-drama button loads and closes its dialog. */
@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {
    private static List<DebugModelItem> items(DebugModel model) {
        return model.getItems();
    }

    @Test
    public void menuEntriesStoreWhatTheAppReads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh service's model must hold exactly five items, or the positional casts below
        // would pick the wrong entries.
        List<DebugModelItem> items = items(new DramaMainBusinessService().getDebugModel());
        assertEquals(5, items.size());
        DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch debugSwitch =
                (DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) items.get(0).getIDebugModelItemSetting();
        // Turning the switch on stores the value; isDebugSwitchOn and the switch's own
        // defaultValue both read it back as true.
        debugSwitch.onChangeValue(activity, true);
        assertTrue(DramaDebug.isDebugSwitchOn());
        assertTrue(debugSwitch.defaultValue());
        DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit url =
                (DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) items.get(1).getIDebugModelItemSetting();
        // true means the url was accepted; it is then both what DramaDebug returns and the entry's
        // default.
        assertTrue(url.onChangeValue(activity, "https://float.example"));
        assertEquals("https://float.example", DramaDebug.getFloatWindowUrl());
        assertEquals("https://float.example", url.defaultValue());
    }

    @Test
    public void testDramaButtonClosesItsDialogWhenTheUploadEnds() throws Exception {
        ComponentManager.Companion.getInstance().getContentProvider().start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DebugModelItemButtonFac.MISettingButton button =
                (DebugModelItemButtonFac.MISettingButton) items(DramaDebug.buildDebugModel()).get(2).getIDebugModelItemSetting();
        button.onClick(activity);
        // The dialog is showing straight after the click, so the closing checked below happens
        // later, off the click.
        assertTrue(DramaDebug.getLoadingDialog().isShowing());
        // At most 100 rounds of 200 ms looper time plus 20 ms real sleep, about 20 s of looper
        // time and 2 s of wall time, give the worker time to finish; the loop stops as soon as the
        // dialog hides.
        for (int i = 0; i < 100 && DramaDebug.getLoadingDialog().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertFalse(DramaDebug.getLoadingDialog().isShowing());
    }

    @Test
    public void testDramaButtonShowsItsDialogInTheScreenItIsOpenedFrom() throws Exception {
        ComponentManager.Companion.getInstance().getContentProvider().start();
        DebugModelItemButtonFac.MISettingButton button =
                (DebugModelItemButtonFac.MISettingButton) items(DramaDebug.buildDebugModel()).get(2).getIDebugModelItemSetting();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        button.onClick(first.get());
        // The first screen is destroyed after its click, so the second click must not show the
        // dialog in a window that is gone.
        first.pause().stop().destroy();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        button.onClick(second);
        assertTrue(DramaDebug.getLoadingDialog().isShowing());
        // The same window token shows that the dialog belongs to the second screen's window.
        assertSame(second.getWindow().getAttributes().token, DramaDebug.getLoadingDialog().getWindow().getAttributes().token);
    }

    @Test
    @Config(shadows = {Hidden.Permissions.class, Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = {Hidden.PERMISSIONS, Hidden.ROUTER})
    public void aDebugStartFillsTheDebugPanel() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(""); // the panel's permission, named by a hidden string
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null); // the gate asks at once
        // a debug start writes logs on a worker that stops at a hidden string (LogWriter.formatTaggedName); the crash
        // reporter would restart the process there, so this test keeps the JVM's own handler
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Set only around the splash and main start, and reset in finally, so a failure here
        // cannot leave later tests running in debug.
        DebugConfig.isDebug = true;
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the work posted by the dialog's click before the main screen is built.
            ShadowLooper.idleMainLooper();
            // MainActivity is started with the intent the splash screen asked for.
            Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        } finally {
            DebugConfig.isDebug = false;
        }
        DebugModelManager panel = DebugModelManager.getInstance(app);
        List<DebugModel> models = panel.getModels();
        assertEquals(8, models.size()); // seven pages and the business service's
        // The last page is the business service's model, with the same five items as in the first
        // test.
        assertEquals(5, items(models.get(7)).size());
        // Looking a model up by its tag returns that same model instance.
        assertSame(models.get(3), panel.getModel(models.get(3).getTag()));
        // the panel shows one row an item; the business service's switch is its last page's first row
        ViewGroup rows = (ViewGroup) ((ScrollView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).getChildAt(0);
        // The row count equals the sum of all pages' items, one row for each item.
        assertEquals(models.stream().mapToInt(m -> items(m).size()).sum(), rows.getChildCount());
        // The last five rows are the business service's items, so count minus 5 is its first row,
        // the switch.
        Switch debugSwitch = (Switch) rows.getChildAt(rows.getChildCount() - 5);
        debugSwitch.performClick();
        // Whatever the click left checked is what DramaDebug now reports.
        assertEquals(debugSwitch.isChecked(), DramaDebug.isDebugSwitchOn());
    }
}
