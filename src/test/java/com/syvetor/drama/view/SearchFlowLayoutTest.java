/*
 * Checks that SearchFlowLayout's child TextViews, read in order by shown, match getTagList after
 * tags are set and added quickly. The main looper is idled only after the calls, so the view work
 * queued on the looper must end up matching the latest list, not an earlier one.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.syvetor.drama.main.Hidden;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The search history shows its tags, newest first and at most ten, however quickly they come. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Hidden.Colors.class)
public class SearchFlowLayoutTest {
    /**
     * Collects the text of each child in child order, assuming every child is a TextView.
     */
    private static List<String> shown(SearchFlowLayout layout) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            tags.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    @Test
    public void tagsAddedBeforeTheViewsCatchUpAreShownAsTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchFlowLayout layout = new SearchFlowLayout(activity);
        activity.setContentView(layout);
        List<String> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add("t" + i);
        }
        layout.setTagList(ten);
        // Runs the queued work so the ten tags are on screen before the adds.
        ShadowLooper.idleMainLooper();
        // Two adds go in before the looper runs again, so the views must catch up with both at
        // once.
        layout.addTag("a");
        layout.addTag("b");
        ShadowLooper.idleMainLooper();
        assertEquals(layout.getTagList(), shown(layout));

        // Resetting the list and adding without idling in between queues both changes together.
        // The children must then match the final list, not the reset one.
        layout.setTagList(ten);
        layout.addTag("c");
        ShadowLooper.idleMainLooper();
        assertEquals(layout.getTagList(), shown(layout));
    }
}
