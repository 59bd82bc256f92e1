/*
 * Checks that a TabMaskEvent posted on the default EventBus reaches the main fragment and shows
 * the tab container's mask. The mask starts GONE and must be VISIBLE right after the post, without
 * any looper idle, so the subscriber has to run during post.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.syvetor.drama.R;
import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.TabMaskEvent;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Hidden.Colors.class, Hidden.Routes.class}, instrumentedPackages = Hidden.ROUTER)
public class DramaMainFragmentEventTest {
    @Test
    public void aPostedTabMaskEventReachesTheMainFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mask = main.findViewById(R.id.tab_container_mask);
        assertEquals(View.GONE, mask.getVisibility());
        // The first argument true asks for the mask. The other arguments are left null or zero.
        EventBus.getDefault().post(new TabMaskEvent(true, null, 0, null));
        assertEquals(View.VISIBLE, mask.getVisibility());
    }
}
