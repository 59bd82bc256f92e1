/*
 * Checks on Robolectric that a border-drawing view restarts its animator after being removed from
 * its parent and added again, and that it rebuilds its border path when laid out at a new size.
 * The test reads the private animator and path fields by name through reflection, so renaming
 * either field breaks it only when it runs.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KSNewUserTipAnimatorViewTest {
    @Test
    public void theBorderRunsAgainWhenReattachedAndFollowsANewSize() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        KSNewUserTipAnimatorView view = new KSNewUserTipAnimatorView(activity);
        parent.addView(view);
        // A first layout at 300 by 200 gives the path a size to be replaced later.
        view.layout(0, 0, 300, 200);
        // Removing and re-adding detaches and reattaches the view, and the animator must be
        // running after the second attach.
        parent.removeView(view);
        parent.addView(view);
        assertTrue(((ValueAnimator) field(view, "animator")).isRunning());

        view.layout(0, 0, 600, 400);
        RectF bounds = new RectF();
        ((Path) field(view, "path")).computeBounds(bounds, true);
        // The path is expected to sit half a stroke inside the view on the right and bottom. With
        // a stroke of 4, its bounds end at 598 and 398, within 0.5.
        float half = view.getStrokeWidth() / 2;
        assertEquals(600 - half, bounds.right, 0.5f);
        assertEquals(400 - half, bounds.bottom, 0.5f);
    }

    private static Object field(Object owner, String name) throws Exception {
        // The field is looked up on the view class itself, so only fields declared there are
        // found.
        Field f = KSNewUserTipAnimatorView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
