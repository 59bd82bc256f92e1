package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** J30: the debug menu's switch and url entry store what the app reads; the test-drama button loads and closes its dialog. */
@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {
    @SuppressWarnings("unchecked")
    private static List<DebugModelItem> items(DebugModel model) throws Exception {
        Field f = DebugModel.class.getDeclaredField("items");
        f.setAccessible(true);
        return (List<DebugModelItem>) f.get(model);
    }

    @Test
    public void menuEntriesStoreWhatTheAppReads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DebugModelItem> items = items(new DramaMainBusinessService().getDebugModel());
        assertEquals(5, items.size());
        DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch debugSwitch =
                (DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) items.get(0).getIDebugModelItemSetting();
        debugSwitch.onChangeValue(activity, true);
        assertTrue(DramaDebug.isDebugSwitchOn());
        assertTrue(debugSwitch.defaultValue());
        DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit url =
                (DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) items.get(1).getIDebugModelItemSetting();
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
        assertTrue(DramaDebug.getLoadingDialog().isShowing());
        for (int i = 0; i < 100 && DramaDebug.getLoadingDialog().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertFalse(DramaDebug.getLoadingDialog().isShowing());
    }
}
