/*
 * Robolectric test that starts the content provider through ComponentManager, then asks its drama
 * service for a page, a single drama and the full list. Each callback copies what it receives into
 * a local list or array slot, and the test drains the main looper before checking them.
 */
package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaInfo;

/** J29: the content SDK facade answers drama requests (one, a page, all) once the start has run its tasks. */
@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {
    @Test
    public void dramaRequestsAreAnsweredThroughTheFacade() {
        Context app = RuntimeEnvironment.getApplication();
        // Called before any request, so that requests made afterwards find the provider started.
        ComponentManager.Companion.getInstance().getContentProvider().start();
        IThirdGGSdkService.DramaService dramas = ComponentManager.Companion.getInstance().getDramaService();
        List<String> page = new ArrayList<>(), one = new ArrayList<>();
        // One-element array so the lambda can write the count; -1 stays there if that callback
        // never runs.
        int[] all = {-1};
        dramas.requestAllDramaPage(app, 2, 5, list -> { for (DramaInfo d : list) page.add(d.dramaId); return Unit.INSTANCE; });
        dramas.requestDrama(app, 7L, d -> { one.add(d.dramaId); return Unit.INSTANCE; });
        dramas.requestAllDrama(app, list -> { all[0] = list.size(); return Unit.INSTANCE; });
        // Twenty 200 ms idles advance the main looper's clock by four seconds in all, running
        // every task posted or delayed up to that point.
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Page 2 of size 5 must hold ids 6 to 10, that is (2 - 1) * 5 + 1 through 2 * 5, so pages
        // count from 1.
        assertEquals(List.of("6", "7", "8", "9", "10"), page);
        // Asking for id 7 must yield exactly one drama, whose dramaId is the string "7".
        assertEquals(List.of("7"), one);
        // The full request must report twenty dramas.
        assertEquals(20, all[0]);
    }
}
