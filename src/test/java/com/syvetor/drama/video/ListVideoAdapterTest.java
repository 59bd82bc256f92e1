/*
 * Checks that an info-ad item of type 2 in the video list adapter is laid out as a single child
 * exactly as tall as the list, so it fills a whole page.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video pager's list holds info-ad items (types 2 and 3) beside its videos. */
@RunWith(RobolectricTestRunner.class)
public class ListVideoAdapterTest {
    @Test
    public void anInfoAdItemTakesAPageOfTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The RecyclerView is made the activity's content so it gets a real height, and idling the
        // looper runs the layout before the heights are compared.
        ListVideoAdapter adapter = new ListVideoAdapter(activity, null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        VideoShowBean ad = new VideoShowBean();
        ad.type = 2;
        adapter.setData(List.of(ad));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals(list.getHeight(), list.getChildAt(0).getHeight());
    }
}
