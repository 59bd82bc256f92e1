/*
 * Checks that a DramaAdLoadingView which is attached, detached and attached again before its ad
 * load finishes reports exactly one result through its callback.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.syvetor.drama.datacenter.Profiles;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DramaAdLoadingViewTest {
    /**
     * Counts calls of the result callback. It is a field rather than a local variable so the
     * lambda can increment it.
     */
    private int results;

    @Test
    public void aViewDetachedBeforeItsLoadLoadsOnceWhenAttachedAgain() throws Exception {
        Profiles.feed("{\"configInfo\":{},\"withdrawGuide\":1}"); // a user type that gets no ad: the load answers false at once
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        DramaAdLoadingView view = new DramaAdLoadingView(activity);
        view.setResultCallback(ok -> {
            results++;
            return Unit.INSTANCE;
        });
        // Add, remove and add again happen with no looper run in between, so the first load cannot
        // have finished. Three seconds of idling then let any delayed work run before the count is
        // checked.
        parent.addView(view);
        parent.removeView(view);
        parent.addView(view);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, results);
    }
}
